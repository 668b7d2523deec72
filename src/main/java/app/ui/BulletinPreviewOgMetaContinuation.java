/*
 * Applies the outcome of an OG metadata lookup for a link preview to a BulletinPreviewViewHolder
 * once the coroutine runs. create copies the holder and result into a fresh instance that keeps
 * the coroutine scope. invoke runs that instance straight through invokeSuspend, which does no
 * suspending of its own. If the scope is no longer active nothing changes. Otherwise the loading
 * state is cleared, and the result decides whether the whole preview is hidden or filled with
 * image, title, description, divider and domain.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.view.widget.BulletinPreviewWidget$fetchOgMeta$1$1", f = "BulletinPreviewWidget.kt", l = {}, m = "invokeSuspend")
public final class BulletinPreviewOgMetaContinuation extends BaseSuspendLambda implements Function2 {
    // Set by create from its first argument and read in invokeSuspend as the coroutine scope whose
    // activity gates every view change.
    public Object scope;
    public final BulletinPreviewViewHolder widget;
    public final BulletinPreviewState metaResult;

    public BulletinPreviewOgMetaContinuation(BulletinPreviewViewHolder widget, BulletinPreviewState bulletinPreviewState, SuspendContinuation<? super BulletinPreviewOgMetaContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.widget = widget;
        this.metaResult = bulletinPreviewState;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // A new instance is built per call so each run carries its own scope; widget and
        // metaResult are shared with this one.
        BulletinPreviewOgMetaContinuation bulletinPreviewOgMetaContinuation = new BulletinPreviewOgMetaContinuation(widget, metaResult, (SuspendContinuation) continuation);
        bulletinPreviewOgMetaContinuation.scope = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) bulletinPreviewOgMetaContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BulletinPreviewOgMetaContinuation) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinPreviewWidget@96d1.fetchOgMeta$1$1");
        IntrinsicsService.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SuspendScope coroutineScope = (SuspendScope) this.scope;
        // An inactive scope skips every view update, and the method still returns Unit after
        // closing the trace.
        if (CoroutineScopeFactory.isActive(coroutineScope)) {
            // isShowing is cleared and the content layout hidden for both success and error,
            // before the result is examined.
            this.widget.isShowing = false;
            FrameLayout frameLayout = this.widget.contentLayout;
            if (frameLayout != null) {
                ViewHider.hide(frameLayout);
            }
            BulletinPreviewState bulletinPreviewState = metaResult;
            // Only OgMetaSuccess and OgMetaError are accepted; any other subtype throws
            // NoWhenBranchException. An error hides the root view, so no preview is shown.
            if (!(bulletinPreviewState instanceof OgMetaSuccess)) {
                if (!(bulletinPreviewState instanceof OgMetaError)) {
                    throw new NoWhenBranchException();
                }
                View view = this.widget.rootView;
                if (view != null) {
                    ViewHider.hide(view);
                }
            } else {
                BulletinPreviewViewHolder bulletinPreviewViewHolder = this.widget;
                OgMetaSuccess ogMetaSuccess = (OgMetaSuccess) bulletinPreviewState;
                // The whole preview is hidden when the content was not checked, the title is null,
                // or the a0.LJJJ test on the title holds; only past this gate are any parts made
                // visible.
                if ((!ogMetaSuccess.contentChecked) || ogMetaSuccess.title == null || a0.LJJJ(ogMetaSuccess.title)) {
                    View view2 = bulletinPreviewViewHolder.rootView;
                    if (view2 != null) {
                        ViewHider.hide(view2);
                    }
                } else {
                    String str = ogMetaSuccess.image;
                    // Each optional part is handled alike: a null or empty value hides its view,
                    // otherwise the view is filled and set to 0, which is View.VISIBLE. For
                    // example, image null, title "News" and description empty leave only the
                    // title, divider and domain link showing.
                    if (str == null || str.length() == 0) {
                        SmartImageView smartImageView = bulletinPreviewViewHolder.coverImage;
                        if (smartImageView != null) {
                            ViewHider.hide(smartImageView);
                        }
                    } else {
                        SmartImageView smartImageView2 = bulletinPreviewViewHolder.coverImage;
                        if (smartImageView2 != null) {
                            LightenImageRequestBuilder createFromUrl = ImageRequestFactory.createFromUrl(str);
                            createFromUrl.target = smartImageView2;
                            // The cover load uses loadSafely when the photo bind optimization is
                            // on, otherwise the ViewUtils loader. Either way the cover is made
                            // visible as soon as the request is issued.
                            if (BulletinScrollOptimizer.isPhotoBindOptEnabled()) {
                                createFromUrl.loadSafely();
                            } else {
                                ViewUtils.loadRequest(createFromUrl);
                            }
                        }
                        SmartImageView smartImageView3 = bulletinPreviewViewHolder.coverImage;
                        if (smartImageView3 != null) {
                            ViewVisibility.setVisibility(0, smartImageView3);
                        }
                    }
                    String str2 = ogMetaSuccess.title;
                    if (str2 == null || str2.length() == 0) {
                        TuxTextView titleView = bulletinPreviewViewHolder.titleText;
                        if (titleView != null) {
                            ViewHider.hide(titleView);
                        }
                    } else {
                        TextView textView = bulletinPreviewViewHolder.titleText;
                        if (textView != null) {
                            textView.setText(str2);
                        }
                        TuxTextView shownTitleView = bulletinPreviewViewHolder.titleText;
                        if (shownTitleView != null) {
                            ViewVisibility.setVisibility(0, shownTitleView);
                        }
                    }
                    String str3 = ogMetaSuccess.description;
                    if (str3 == null || str3.length() == 0) {
                        TuxTextView descriptionView = bulletinPreviewViewHolder.descriptionText;
                        if (descriptionView != null) {
                            ViewHider.hide(descriptionView);
                        }
                    } else {
                        TextView textView2 = bulletinPreviewViewHolder.descriptionText;
                        if (textView2 != null) {
                            textView2.setText(str3);
                        }
                        TuxTextView shownDescriptionView = bulletinPreviewViewHolder.descriptionText;
                        if (shownDescriptionView != null) {
                            ViewVisibility.setVisibility(0, shownDescriptionView);
                        }
                    }
                    // Divider and domain link are always shown in this path, even when domain is
                    // null.
                    View view3 = bulletinPreviewViewHolder.dividerView;
                    if (view3 != null) {
                        ViewVisibility.setVisibility(0, view3);
                    }
                    TextView textView3 = bulletinPreviewViewHolder.linkText;
                    if (textView3 != null) {
                        textView3.setText(ogMetaSuccess.domain);
                    }
                    TuxTextView linkView = bulletinPreviewViewHolder.linkText;
                    if (linkView != null) {
                        ViewVisibility.setVisibility(0, linkView);
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinPreviewWidget@96d1.fetchOgMeta$1$1");
        return unit;
    }
}
