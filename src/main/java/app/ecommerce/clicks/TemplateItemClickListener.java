/*
 * Handles cancel and display clicks on an effect template item in a live template list. Both
 * handlers start their work on the cell's template view model. They then report an analytics event
 * built from the global view model's root data and the item's id, type, default flag and
 * title-decoration check. Cancel always launches a coroutine; display launches one only when the
 * global state allows multiple images, and otherwise binds the template view directly.
 */
package app.ecommerce.clicks;

import app.ui.BaseClickListener;
import app.ui.BillboardGlobalState;
import app.ui.CancelDisplayContinuation;
import app.ui.CoroutineLauncher6;
import app.ui.EffectRepository5;
import app.ui.EventParamsBuilder8;
import app.ui.FastMainDispatchers;
import app.ui.MultiDisplaySheetContinuation;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist.BaseTemplateCell;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateListViewModel;

public class TemplateItemClickListener extends BaseClickListener {

    /**
     * The BaseTemplateCell whose template and global view models each handler uses.
     */
    public Object cell;

    /**
     * The ViewGroup that the launched continuation or bindTemplateView works on.
     */
    public Object group;

    /**
     * The TemplateItem that is acted on and whose fields go into the report.
     */
    public Object item;

    public final int switchIndex;

    /**
     * The typed parameters are kept in Object fields and cast back on each click, and 700L is
     * passed to BaseClickListener.
     */
    public TemplateItemClickListener(BaseTemplateCell cell,
                                     ViewGroup group,
                                     TemplateItem item,
                                     int i) {
        super(700L);
        this.switchIndex = i;
        this.cell = cell;
        this.group = group;
        this.item = item;
    }

    /**
     * Handler 0 launches CancelDisplayContinuation in the view model scope on
     * FastMainDispatchers.MAIN, then reports template_cancel right after the launch call.
     */
    public static final void onCancelClick(TemplateItemClickListener thiz, View view) {
        if (view != null) {
            TemplateListViewModel viewmodel = ((BaseTemplateCell) thiz.cell).getViewModel129();
            viewmodel.vmDispatcher.getState();
            CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewmodel), FastMainDispatchers.MAIN, null,
                    new CancelDisplayContinuation((ViewGroup) thiz.group, (TemplateItem) thiz.item, viewmodel, null), 2);
            // Root data is read here through getState(), while onDisplayClick reads it through
            // getCurrentState().
            BillboardGlobalState state = ((BaseTemplateCell) thiz.cell).getGlobalViewModel8().getState();
            RootData rootData = state.rootData;
            String roomId = rootData.roomId;
            String authorId = rootData.authorId;
            boolean isNewUser = rootData.isNewUser;
            String templateId = ((TemplateItem) thiz.item).getTemplateId();
            int templateType = ((TemplateItem) thiz.item).getType();
            boolean isDefault = ((TemplateItem) thiz.item).isDefault();
            String scene = rootData.getScene();
            int entryType = rootData.templateEntryType;
            EffectRepository5 instance = EffectRepository5.INSTANCE;
            TemplateItem it = (TemplateItem) thiz.item;
            instance.getClass();
            // The last argument is whether EffectRepository5 classifies the item's title
            // decoration as type one.
            EventParamsBuilder8.report(templateType,
                    entryType, roomId, authorId, "template_cancel", templateId, scene, isNewUser, isDefault,
                    EffectRepository5.isTitleDecorationTypeOne(it));
        }
    }

    public static final void onDisplayClick(TemplateItemClickListener thiz, View view) {
        if (view != null) {
            // Chooses between launching the multi-display sheet and calling bindTemplateView
            // directly, both on the same group and item.
            if (((BaseTemplateCell) thiz.cell).getGlobalViewModel8().getCurrentState().canShowMultiImage) {
                TemplateListViewModel viewmodel = ((BaseTemplateCell) thiz.cell).getViewModel129();
                CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewmodel), FastMainDispatchers.MAIN, null,
                        new MultiDisplaySheetContinuation((ViewGroup) thiz.group, (TemplateItem) thiz.item, viewmodel, null), 2);
            }
            else {
                ((BaseTemplateCell) thiz.cell).getViewModel129().bindTemplateView((ViewGroup) thiz.group, (TemplateItem) thiz.item);
            }
            RootData rootData = ((BaseTemplateCell) thiz.cell).getGlobalViewModel8().getCurrentState().rootData;
            String roomId = rootData.roomId;
            String authorId = rootData.authorId;
            boolean isNewUser = rootData.isNewUser;
            String templateId = ((TemplateItem) thiz.item).getTemplateId();
            int templateType = ((TemplateItem) thiz.item).getType();
            boolean isDefault = ((TemplateItem) thiz.item).isDefault();
            String scene = rootData.getScene();
            int entryType = rootData.templateEntryType;
            EffectRepository5 instance = EffectRepository5.INSTANCE;
            TemplateItem it = (TemplateItem) thiz.item;
            instance.getClass();
            // Sends the same event fields as onCancelClick, under the name template_display.
            EventParamsBuilder8.report(templateType,
                    entryType, roomId, authorId, "template_display", templateId, scene, isNewUser, isDefault,
                    EffectRepository5.isTitleDecorationTypeOne(it));
        }
    }

    /**
     * Index 0 is cancel and 1 is display; any other value goes to the base class.
     */
    @Override
    public final void onThrottledClick(View view) {
        switch (switchIndex) {
        case 0:
            TemplateItemClickListener.onCancelClick((TemplateItemClickListener)this, (View)view);
            break;
        case 1:
            TemplateItemClickListener.onDisplayClick((TemplateItemClickListener)this, (View)view);
            break;
        default:
            super.onThrottledClick((View)view);
            break;
        }
    }
}
