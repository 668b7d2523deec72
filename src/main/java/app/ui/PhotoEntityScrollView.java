/*
 * Horizontally scrolling strip of entity chips for photo search. setData rebuilds one chip per
 * coordinate string, and selectItem marks only the chip at an index as selected and scrolls toward
 * it. onEntityClick logs and reports an entity switch before selecting the clicked chip. addEntity
 * appends chip views to itemContainer and their CutoffHost models to entityModels in the same
 * order, so a model's list index matches its child index. The crop, crop window and search view
 * models are fetched once in the constructor and stay null without a host activity.
 */
package app.ui;

import Y.ACListenerS109S0200000_9;
import Y.ARunnableS71S0200000_5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.background.CropImageWindowViewModel;
import com.ss.android.ugc.aweme.ecommerce.search.vision.result.CropImageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class PhotoEntityScrollView extends HorizontalScrollView {
    /**
     * setData reports to cropImageCountChange whether this is non-null.
     */
    public CutoffHost selectedModel;
    public Function2<? super Integer, ? super Boolean, Unit> cropImageCountChange;
    /**
     * Kept in the same order as itemContainer's children. The positions given to selectItem and
     * onEntityClick index into this list.
     */
    public final List<CutoffHost> entityModels = new ArrayList<>();
    public final LinearLayout itemContainer;
    public CropImageViewModel cropViewModel;
    public CropImageWindowViewModel cropWindowViewModel;
    public PhotoSearchBaseVM searchViewModel;

    public PhotoEntityScrollView(Context context) {
        super(context, null, 0);
        // The strip layout is inflated into this view first, so findViewById can locate the
        // container.
        ViewUtils5.inflateInto(R.layout.f70, ViewUtils5.layoutInflaterOf(context), this);
        itemContainer = (LinearLayout) findViewById(R.id.efv);
        // Without a host activity all three view models stay null, and each later use checks for
        // that.
        HostActivity activity = TuxDialogHelper.findHostActivity(context);
        if (activity != null) {
            cropViewModel = ViewModelProviders.of(activity).get(CropImageViewModel.class);
            cropWindowViewModel = ViewModelProviders.of(activity).get(CropImageWindowViewModel.class);
            searchViewModel = PhotoSearchVmFactory.create(activity);
        }
        CropImageViewModel model = cropViewModel;
        if (model != null) {
            // Stores this strip as the crop view model's cropState.
            model.cropState = this;
        }
        if (itemContainer != null) {
            itemContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Inflates one chip without attaching it, wraps it in a CutoffHost tied to the window and
     * search view models, and records its position and detectionIdx. The view is added only if the
     * container exists, but the model is always appended to entityModels.
     */
    public static CutoffHost addEntity(PhotoEntityScrollView scrollView, int position, int detectionIdx, String entityCoord) {
        scrollView.getClass();
        CropImageWindowViewModel windowModel = scrollView.cropWindowViewModel;
        PhotoSearchBaseVM vm = scrollView.searchViewModel;
        View view;
        CutoffHost entityModel = new CutoffHost(view = ViewUtils5.inflateView(ViewUtils5.layoutInflaterOf(scrollView.getContext()), R.layout.f6z, scrollView, false), windowModel, vm);
        entityModel.position = position;
        entityModel.detectionIdx = detectionIdx;
        entityModel.bindText(entityCoord);
        ViewGroup group = scrollView.itemContainer;
        if (group != null) {
            group.addView(view);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Margins are applied only when the inflated view's layout params support them.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams && layoutParams != null) {
            ViewUtils5.applyMargin(entityModel.margin, layoutParams);
        }
        // Both the outer chip and its inner view get outline providers and clip to them.
        view.setOutlineProvider(new OutlineClipProvider(scrollView, 1));
        entityModel.getInnerView().setOutlineProvider(new OutlineClipProvider(scrollView, 2));
        entityModel.getInnerView().setClipToOutline(true);
        view.setClipToOutline(true);
        // The click listener receives both the strip and the model. The model is appended last and
        // returned to the caller.
        ViewUtils5.bindListener(new ACListenerS109S0200000_9(scrollView, entityModel, 1), view);
        ((ArrayList) scrollView.entityModels).add(entityModel);
        return entityModel;
    }

    /**
     * Returns without action for a null index, an index with no model, or a chip that is already
     * selected. Otherwise it logs pic_search_entity_click and stamps search_time into the shared
     * logParams. It then reports a switch_entity search carrying the chip's coordinate, detection
     * index and image URI, and only then selects the chip.
     */
    public final void onEntityClick(Integer integer, String entityCoord, String clickType) {
        try {
            if (integer != null) {
                integer.intValue();
                List<CutoffHost> list = entityModels;
                // A null model from getOrNull ends the click here without logging anything.
                CutoffHost entityModel = (CutoffHost) ListUtils17.getOrNull(integer, list);
                if (entityModel == null) {
                    return;
                }
                if (entityModel.selected) {
                    return;
                }
                PhotoSearchBaseVM vm = searchViewModel;
                if (vm != null) {
                    vm.logEvent("pic_search_entity_click", new EntityClickLambda(integer, entityCoord, this, clickType));
                }
                PhotoSearchBaseVM vm1 = searchViewModel;
                if (vm1 != null) {
                    JSONObject object = vm1.logParams;
                    if (object != null) {
                        object.put("search_time", System.currentTimeMillis());
                    }
                }
                PhotoSearchBaseVM vm2 = searchViewModel;
                if (vm2 != null) {
                    getContext();
                    // The image model starts empty and receives only the detection, the detection
                    // index as a string and the image URI. It is then wrapped in a
                    // PhotoSearchData2 whose other arguments, apart from switch_entity, are null.
                    PhotoSearchImageModel imageModel = new PhotoSearchImageModel(null, null, null, null, null, null, null);
                    imageModel.setDetection(entityCoord);
                    imageModel.setDetectionIdx(String.valueOf(entityModel.detectionIdx));
                    PhotoSearchBaseVM vm3 = searchViewModel;
                    imageModel.setImageTosUri(vm3 != null ? vm3.getImageTosUri(null) : null);
                    vm2.reportSearchData(new PhotoSearchData2(null, "switch_entity", null, null, null, null, null, null, null, null, null, null,
                            null, null, null, imageModel, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null));
                }
                // Selection uses the model's stored position, not the clicked index. For chips
                // built by setData the two are equal.
                selectItem(entityModel.position, null);
            }
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Scrolls only when the container exists and position is not 0. With a view, work is posted to
     * that view. Without one, the strip scrolls to the child's left edge minus its left padding,
     * if position is a valid child index. Example: a child at left 300 with padding 8 scrolls to x
     * 292.
     */
    public final void selectItem(int position, View view) {
        ViewGroup group = itemContainer;
        if (group != null && position != 0) {
            if (view != null) {
                HandlerHook.viewPost(view, new ARunnableS71S0200000_5(view, this, 12));
            } else if (position >= 0 && position < group.getChildCount()) {
                View childAt = group.getChildAt(position);
                smoothScrollTo(childAt.getLeft() - childAt.getPaddingLeft(), 0);
            }
        }
        int index = 0;
        for (Object o : (ArrayList) entityModels) {
            int next = index + 1;
            // index goes negative only after int overflow, which ListUtils16.throwIndexOverflow
            // reports.
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            CutoffHost entityModel = (CutoffHost) o;
            boolean selected;
            // Example: with three models and position 1, only the second is marked selected and
            // the other two are cleared. A position outside the list clears all three.
            if (index == position) {
                selected = true;
            } else {
                selected = false;
            }
            // The flag is stored on the model and pushed to its chip view, which is then
            // invalidated so it redraws.
            entityModel.selected = selected;
            ((EntityChipView) entityModel.holder.getValue()).setSeleted(selected);
            ((View) entityModel.holder.getValue()).invalidate();
            index = next;
        }
    }

    /**
     * Counts chip views, not models, and gives 0 when there is no container.
     */
    public final int getItemCount() {
        ViewGroup group = itemContainer;
        if (group != null) {
            return group.getChildCount();
        }
        return 0;
    }

    /**
     * Collects every selected model and returns the first through getOrNull at index 0. After
     * selectItem that is the single chip it marked.
     */
    public final CutoffHost getSelectedEntityModel() {
        List<CutoffHost> list = entityModels;
        ArrayList list1 = new ArrayList<>();
        for (Object o : list) {
            Object o1;
            Object o2 = o1 = o;
            if (((CutoffHost) o1).selected) {
                list1.add(o2);
            }
        }
        return (CutoffHost) ListUtils17.getOrNull(0, list1);
    }

    public final void setCropImageCountChange(Function2<? super Integer, ? super Boolean, Unit> function) {
        cropImageCountChange = function;
    }

    /**
     * A null or empty list returns at once and keeps the existing chips. Otherwise all views and
     * models are cleared, and one chip is added per string with position and detection index equal
     * to its list index. The first chip is selected, and cropImageCountChange, if set, gets the
     * child count and whether selectedModel is non-null. Example: three strings give chips 0, 1
     * and 2, with chip 0 selected and a count of 3.
     */
    public final void setData(List<String> list) {
        boolean z = true;
        if (list != null && !list.isEmpty()) {
            LinearLayout layout = itemContainer;
            if (layout != null) {
                ViewUtils5.clearViews(layout);
            }
            ((ArrayList) entityModels).clear();
            int i = 0;
            for (Object o : list) {
                int i1 = i + 1;
                if (i < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                // entityModels was cleared above, so model indices restart at 0 and match the
                // string indices.
                addEntity(this, i, i, (String) o);
                i = i1;
            }
            // Position 0 skips scrolling in selectItem and only updates the selection flags.
            selectItem(0, null);
            Function2<? super Integer, ? super Boolean, Unit> function = cropImageCountChange;
            if (function != null) {
                ViewGroup group = itemContainer;
                function.invoke(group != null ? group.getChildCount() : 0, selectedModel == null ? false : z);
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
