/*
 * Kotlin Function1 bound to AddYoursListAbility.onClickAYItem that applies a recommended topic,
 * picked by list index, to the add-yours sticker. It looks up the topic and the first ADD_YOURS
 * sticker item, then runs the presenter's refresh action. It then either updates that sticker's
 * model through the text service or inserts a new model. Finally it writes the topic text into the
 * ability state and, when styling is enabled, reapplies the current font, colour and mode to the
 * sticker view.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddYoursItemClickFunction extends FunctionReferenceImpl implements Function1<Integer, Unit> {
    public AddYoursItemClickFunction(Object addYoursListAbility) {
        super(1, addYoursListAbility, AddYoursListAbility.class, "onClickAYItem", "onClickAYItem(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer num) {
        StickerModel stickerModel;
        int intValue = num.intValue();
        AddYoursListAbility addYoursListAbility = (AddYoursListAbility) this.receiver;
        // An index outside recommendTopics yields null, and the whole click then does nothing but
        // return Unit.
        AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText addYoursAutoSuggestTopicForText = (AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText) ListExtKt.getOrNull(intValue, addYoursListAbility.recommendTopics);
        if (addYoursAutoSuggestTopicForText != null) {
            StickerItem<StickerModel> stickerItem = null;
            // Only the first ADD_YOURS item is used; a null or empty list leaves stickerItem null,
            // which leads to inserting a new sticker.
            List<StickerItem<StickerModel>> stickerItems = StickerServices.getTextService(addYoursListAbility.presenter.stickerContext).listProvider.invoke(StickerType.ADD_YOURS);
            if (stickerItems != null) {
                stickerItem = (StickerItem<StickerModel>) ListExtKt.getOrNull(0, stickerItems);
            }
            TextStickerEditPresenter textStickerEditPresenter = addYoursListAbility.presenter;
            // The ability state is read before the refresh action runs, and this captured
            // reference is the one whose text is set further down.
            AbilityState abilityState = textStickerEditPresenter.abilityState;
            textStickerEditPresenter.actions.refreshAction.invoke();
            if (stickerItem != null) {
                stickerModel = stickerItem.getStickerModel();
            } else {
                stickerModel = null;
            }
            if (stickerModel instanceof AddYoursStickerModel && stickerModel != null) {
                // Reuse the existing sticker and only replace its topic text
                AddYoursStickerModel addYoursStickerModel = (AddYoursStickerModel) stickerModel;
                String str = addYoursAutoSuggestTopicForText.text;
                // The copy keeps every field except the two topic text fields, which both get the
                // suggestion, and the enter method, which is set to edit_page_text_entrance.
                AddYoursStickerModel updatedModel = addYoursStickerModel.copy(addYoursStickerModel.baseStickerModel,
                        addYoursStickerModel.topicID, str, str, addYoursStickerModel.visible,
                        addYoursStickerModel.editable, addYoursStickerModel.clickable,
                        addYoursStickerModel.addYoursInvitees, "edit_page_text_entrance",
                        addYoursStickerModel.isOperationSet, addYoursStickerModel.fontSize,
                        addYoursStickerModel.topicType, addYoursStickerModel.followTopicText,
                        addYoursStickerModel.followTopicId, addYoursStickerModel.needRemindUserCanChangeTopic,
                        addYoursStickerModel.isEdited, addYoursStickerModel.sourceOfTrendsAddYoursInVideo,
                        addYoursStickerModel.isCandidateState, addYoursStickerModel.initialRecommendTopicByContent,
                        addYoursStickerModel.videoCount, addYoursStickerModel.isSelectedAddYours,
                        addYoursStickerModel.recommendAyInitialScale);
                StickerServices.getTextService(addYoursListAbility.presenter.stickerContext).updateCallback.invoke(updatedModel);
            } else {
                // With no add-yours sticker present, a new model is built that carries the
                // suggestion as both topic texts. It is visible but neither editable nor
                // clickable, and has font size 14 and the same enter method.
                AddYoursStickerModel addYoursStickerModel2 = new AddYoursStickerModel(new BaseStickerModel(0, 0,
                        StickerType.ADD_YOURS, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 0.9F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null, null,
                        false, 2139095035, 15, null), null, addYoursAutoSuggestTopicForText.text,
                        addYoursAutoSuggestTopicForText.text, true, false, false, null, "edit_page_text_entrance",
                        Integer.valueOf(0), 14.0F, 0, null, null, false, false, null, false, null, null, true, null);
                StickerServices.getTextService(addYoursListAbility.presenter.stickerContext).insertCallback.invoke(addYoursStickerModel2);
            }
            String str2 = addYoursAutoSuggestTopicForText.text;
            // The text goes into slot intValue + 1, one past the clicked index; for example,
            // clicking item 0 writes slot 1.
            if (!(str2 == null || abilityState == null)) {
                abilityState.setTextAt(intValue + 1, str2);
            }
            // Font, colour and mode are taken from the current sticker state, so the inserted or
            // updated sticker matches the text style in use.
            if (addYoursListAbility.presenter.styleConfig.enabled) {
                TextStickerView textStickerView = addYoursListAbility.presenter.stickerView;
                if (textStickerView != null) {
                    textStickerView.applyFont(addYoursListAbility.presenter.stickerState.value.getFontModel(), addYoursListAbility.presenter.stickerState.value.getColor(), addYoursListAbility.presenter.stickerState.value.getMode());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
