/*
 * Binds a list of async task items to rows in a RecyclerView, each showing a title, a thumbnail, a
 * progress or failure label and cancel and retry controls. Binding reads the replaceable items
 * list and a context captured in onCreateViewHolder; while that context is null, the fixed titles
 * become null and the editor-pro thumbnail update is skipped. A failed task gets a blurred
 * thumbnail, a visible status icon, a retry control and an error text. Cancel, row-touch and retry
 * actions are wrapped in listener objects built from the adapter, the item and a per-action code.
 */
package app.ui;

import Y.ACListenerS107S0200000_7;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AigcTaskAdapter extends RecyclerAdapter {
    /**
     * Starts as the shared empty list; callers swap the whole reference, and getItemCount and
     * binding read whichever list is current.
     */
    public List<AsyncTaskItem> items = EmptyItems.INSTANCE;
    /**
     * Set from the parent in every onCreateViewHolder call and read during binding; it stays null
     * until the first holder is created.
     */
    public Context context;
    public final AigcTaskListener2 listener;

    /**
     * Pixel size derived from 48 dp, used for the generated placeholder bitmap and as the decode
     * size of failed editor-pro covers; smallIconSize, from 24 dp, sizes the icon drawable.
     */
    public final int iconSize = DimensionUtils2.toInt(DpConverter2.toPx(48));
    public final int smallIconSize = DimensionUtils2.toInt(DpConverter2.toPx(24));


    public AigcTaskAdapter(AigcTaskListener2 listener){
        this.listener = listener;
    }



    @Override
    public final int getItemCount(){
        return items.size();
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AigcTaskViewHolder vh = (AigcTaskViewHolder) holder;
        // A position past the end of the current list returns early and leaves the recycled row's
        // old contents in place.
        if (position >= items.size()) {
            return;
        }
        AsyncTaskItem item = ListProtector.get(items, position);
        // The title is chosen in this order: a fixed string for AI-transition items, fixed strings
        // for the EDITOR_PRO_AIGC_T2I and EDITOR_PRO_AIGC_T2V sources, and otherwise the item's
        // own title; the fixed strings become null when context is null.
        vh.titleText.setText(item.isAITransition ? (context != null ? context.getString(R.string.ioz) : null) : Source.EDITOR_PRO_AIGC_T2I ==  item.source ? (context != null ? context.getString(R.string.ckw) : null) : Source.EDITOR_PRO_AIGC_T2V ==  item.source ? (context != null ? context.getString(R.string.ckv) : null) : item.title);
        if (AigcSlotHelper.isEditorProAigc(item.source)) {
            boolean isFailed = item.status == TaskStatus8.FAILED;
            String coverUrl = item.coverUrl;
            // The field is read once into a local; when it is null, the whole thumbnail update for
            // this editor-pro row is skipped.
            Context context = this.context;
            if (context != null) {
                IconDrawableBuilder builder = new IconDrawableBuilder();
                builder.width = smallIconSize;
                builder.height = smallIconSize;
                builder.iconRes = R.raw.icon_ai_generate;
                builder.tintAttr = R.attr.a0r;
                TuxIconDrawable drawable = builder.build(context);
                int backgroundColor = ColorParser4.resolveColor(R.attr.yy, context);
                vh.thumbnail.setBackgroundColor(backgroundColor);
                // CENTER_INSIDE centres the icon and only ever scales it down, never up.
                vh.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                vh.thumbnail.setImageDrawable(drawable);
                // coverUrl must be non-null because length() is called on it. With an empty URL, a
                // failed item gets a blurred copy of the icon, and any other item keeps the plain
                // icon and hides the status icon.
                if (coverUrl.length() == 0) {
                    if (isFailed) {
                        // Renders the icon into a 48 dp square ARGB_8888 bitmap, the 8-bit
                        // four-channel layout that matches the Element.U8_4 format the blur script
                        // is created with.
                        Bitmap drawableBmp = DrawableBitmapUtils2.drawToBitmap(drawable, iconSize, iconSize, Bitmap.Config.ARGB_8888);
                        // Blur the placeholder icon with RenderScript
                        RenderScript renderScript = null;
                        try {
                            Bitmap blurred = Bitmap.createBitmap(drawableBmp);
                            renderScript = RenderScript.create(context);
                            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                            Allocation input = Allocation.createFromBitmap(renderScript, drawableBmp);
                            Allocation output = Allocation.createFromBitmap(renderScript, blurred);
                            // ScriptIntrinsicBlur accepts radii only up to 25, so this is the
                            // strongest blur it allows.
                            blur.setRadius(25.0F);
                            blur.setInput(input);
                            // forEach blurs input into output, and copyTo writes the result into
                            // blurred; the allocations and the script are then destroyed because
                            // they hold native resources.
                            blur.forEach(output);
                            output.copyTo(blurred);
                            input.destroy();
                            output.destroy();
                            blur.destroy();
                            // The displayed bitmap switches to the blurred copy only when every
                            // step succeeds; after a caught error, the unblurred icon bitmap is
                            // shown instead.
                            drawableBmp = blurred;
                        } catch (NullPointerException e) {
                            AigcLogger.log(LogCategory.AIGC, "EditorProAIGCComponent",
                                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("blurbitmap: Context or Bitmap is null: ")
                                    .append(e)));
                        } catch (OutOfMemoryError e) {
                            AigcLogger.log(LogCategory.AIGC, "EditorProAIGCComponent",
                                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("blurbitmap: Out of memory: ").append(e)));
                        } finally {
                            // The RenderScript context is released on both the success path and
                            // the caught-error paths.
                            if (renderScript != null) {
                                renderScript.destroy();
                            }
                        }
                        // Only a non-null bitmap replaces the icon drawable and reveals the status
                        // icon.
                        if (drawableBmp != null) {
                            vh.thumbnail.setImageBitmap(drawableBmp);
                            ViewUtils5.setVisibility(vh.statusIcon, View.VISIBLE);
                        }
                    } else {
                        ViewUtils5.setVisibility(vh.statusIcon, View.GONE);
                    }
                } else if (coverUrl.length() > 0) {
                    if (isFailed) {
                        LightenImageRequestBuilder lIRB = ImageRequestFactory4.from(coverUrl);
                        // RGB_565 uses two bytes per pixel instead of four and carries no alpha
                        // channel.
                        lIRB.bitmapConfig = Bitmap.Config.RGB_565;
                        lIRB.height = lIRB.width = iconSize;
                        lIRB.postProcessor = new BlurPostProcessor(25, 3, 0);
                        lIRB.target = vh.thumbnail;
                        ViewUtils5.load(lIRB);
                        ViewUtils5.setVisibility(vh.statusIcon, View.VISIBLE);
                    } else {
                        LightenImageRequestBuilder lIRB = ImageRequestFactory4.from(coverUrl);
                        lIRB.bitmapConfig = Bitmap.Config.RGB_565;
                        lIRB.target = vh.thumbnail;
                        ViewUtils5.load(lIRB);
                        ViewUtils5.setVisibility(vh.statusIcon, View.GONE);
                    }
                }
            }
        } else {
            // Non-editor-pro items with an empty cover URL leave the thumbnail untouched; the
            // status icon is still set further down from the task status.
            if (item.coverUrl.length() > 0) {
                boolean isFailed = item.status == TaskStatus8.FAILED;
                String coverUrl = item.coverUrl;
                if (isFailed) {
                    LightenImageRequestBuilder lIRB = ImageRequestFactory4.from(coverUrl);
                    lIRB.bitmapConfig = Bitmap.Config.RGB_565;
                    // Both requests here use FIT_CENTER and set no decode size, unlike the
                    // editor-pro failed path.
                    lIRB.scaleType = ImageScaleType.FIT_CENTER;
                    lIRB.postProcessor = new BlurPostProcessor(25, 3, 0);
                    lIRB.target = vh.thumbnail;
                    ViewUtils5.load(lIRB);
                    ViewUtils5.setVisibility(vh.statusIcon, View.VISIBLE);
                } else {
                    LightenImageRequestBuilder lIRB = ImageRequestFactory4.from(coverUrl);
                    lIRB.bitmapConfig = Bitmap.Config.RGB_565;
                    lIRB.scaleType = ImageScaleType.FIT_CENTER;
                    lIRB.target = vh.thumbnail;
                    ViewUtils5.load(lIRB);
                    ViewUtils5.setVisibility(vh.statusIcon, View.GONE);
                }
            }
        }
        // Listeners are reattached on every bind so a recycled row acts on its current item; the
        // third argument, 12, 13 or 14, is all that distinguishes the cancel, row-touch and retry
        // wrappers.
        ViewUtils5.setClickListener(vh.cancelIcon, new ACListenerS107S0200000_7(this, item, 12));
        ViewUtils5.setTouchListener(new ACListenerS107S0200000_7(this, item, 13), vh.itemView);
        // Final visibility is decided here from the status and overrides the thumbnail branches
        // above; a non-failed row hides retry and shows progress as a percentage, so progress 42
        // renders as "42%".
        if (item.status != TaskStatus8.FAILED){
            ViewUtils5.setVisibility(vh.statusIcon, View.GONE);
            ViewUtils5.setVisibility(vh.retryIcon, View.GONE);

            vh.progressText.setText(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(item.progress).append('%')));
            vh.progressText.setTextColorRes(R.attr.yv);
        } else {
            ViewUtils5.setVisibility(vh.statusIcon, View.VISIBLE);
            ViewUtils5.setVisibility(vh.retryIcon, View.VISIBLE);
            // The retry listener is attached only on failed rows, where the retry icon is visible.
            ViewUtils5.setClickListener(vh.retryIcon, new ACListenerS107S0200000_7(this, item, 14));

            // The failure text is one of two strings, chosen by a settings gate checked at bind
            // time.
            if (ActiveStateGate.isSettingOn()){
                vh.progressText.setText(ResourceHelper4.getStringRes(R.string.cko));
            } else {
                vh.progressText.setText(ResourceHelper4.getStringRes(R.string.tqu));
            }
            vh.progressText.setTextColorRes(R.attr.z2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, which RecyclerView requires, because a holder's view
        // must not already be attached when it is created.
        View view = ViewUtils5.inflate(ViewUtils5.getInflater(parent.getContext()), R.layout.bh9, parent, false);
        // Overwritten on each creation, so every binding uses the context of the most recent
        // parent.
        this.context = parent.getContext();
        RecyclerView.ViewHolder holder = new AigcTaskViewHolder(view);

        // Tagging is best-effort: any Throwable while building or setting the tag is ignored so
        // holder creation still proceeds.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent));
            }
        } catch(Throwable ignored) {
        }

        // Stores the parent's hashCode, boxed as an Integer, under a second tag.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // Detach an item view that is already attached to a parent
        try {
            // A view inflated without attaching should have no parent; if it has one, the guard
            // reports it and detaches the view, unless the setting turns the guard off, in which
            // case nothing is done.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The setting defaults to true, and an exception while reading it also leaves
                    // the guard on.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }

                if (catchCrash) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AigcTaskViewHolder.class.getName())
                            .append(" parent ")
                            .append(parent.getClass().getName())
                            .append(" viewType ")
                            .append(viewType).toString()
                    );
                    ViewGroup parentView = (ViewGroup) holder.itemView.getParent();
                    if (parentView != null) {
                        ViewUtils5.detachFromParent(holder.itemView, parentView);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }

        // Records the holder class name in a shared static field; the last write wins.
        CrashContext.holderClassName = AigcTaskViewHolder.class.getName();
        return holder;
    }
}
