/*
 * Reacts when the edit-icon sheet is cancelled by looking at the result attached to the dialog. A
 * CANCEL code does nothing. A BOTH_APPLY code rebuilds creator data from the stored creator
 * output, using a type parsed from this listener's icon type. It then applies the icon through the
 * assem's view model and reports an apply_for_both_click event carrying the icon asset source.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.EffectImgCreator$Output;
import com.ss.android.ugc.aweme.data.IconSelectData;
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconV2Assem;

public final class EffectEditIconCancelListener implements DialogInterface.OnCancelListener {

    public final EffectImgCreator$Output creatorOutput;

    public final EffectEditIconV2Assem assem;

    public final EffectIconType iconType;

    public EffectEditIconCancelListener(final EffectEditIconV2Assem assem, final EffectIconType iconType, final EffectImgCreator$Output creatorOutput) {

        this.assem = assem;

        this.iconType = iconType;

        this.creatorOutput = creatorOutput;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(final DialogInterface dialog) {

        String code = TuxSheet._pnsPageId;

        // Any result that is not a CategoryIconReason, including null, makes the method return
        // without effect.
        SheetResult showCallback = SheetHelper.getShowCallback(dialog);

        if (showCallback instanceof CategoryIconReason) {

            final CategoryIconReason categoryIconReason = (CategoryIconReason) showCallback;

            if (categoryIconReason != null) {

                final CategoryCode code2 = categoryIconReason.code;

                // Switching on a null code throws NullPointerException, and a code other than
                // CANCEL or BOTH_APPLY throws NoWhenBranchException.
                switch (code2) {
                    case CANCEL:
                        break;
                    case BOTH_APPLY: {
                        final EffectEditIconV2Assem assem = this.assem;

                        final String typeVal = this.iconType.getTypeVal();

                        // The result of getClass is unused; the call only throws
                        // NullPointerException when assem is null.
                        assem.getClass();

                        // The gender type comes from parsing the string value of iconType, not
                        // from iconType itself.
                        final EffectIconType parseIconGender = EffectEditIconV2Assem.parseIconGender(typeVal);

                        final EffectImgCreator$Output creatorOutput = this.creatorOutput;

                        // The select type is null when the output has no origin icon data; the
                        // fixed false and the EDIT_EFFECT_IMG_CREATOR mode value are passed as
                        // they stand.
                        final EditImageEffectImgCreatorData editImageEffectImgCreatorData = new EditImageEffectImgCreatorData(

                            creatorOutput.effectIconId,

                            creatorOutput.applyEffectChecked,

                            creatorOutput.originIconData != null ? creatorOutput.originIconData.selectType : null,

                            parseIconGender,

                            false,

                            EffectImgCreatorMode.EDIT_EFFECT_IMG_CREATOR.getValue());

                        // The icon is applied to the view model before the event parameters are
                        // built and sent.
                        assem.getViewModel().updateEffectIcon(this.creatorOutput.effectIconUri, editImageEffectImgCreatorData);

                        // Publish params come from the assem's init data, with a null second
                        // argument and the EDIT page tag.
                        final EventParams buildPublishParams = EffectIconUtilKt.buildPublishParams(assem.getEffectInitData(), null, EffectPage.EDIT.getTag());

                        final IconSelectData originIconData = this.creatorOutput.originIconData;

                        IconSelectType selectType = null;

            if (originIconData != null) {

                selectType = originIconData.selectType;

            }

                        // icon_asset_source falls back to an empty string when there is no origin
                        // data, when there is no select type, or when the select type yields no
                        // source; for example, a null originIconData sends icon_asset_source as an
                        // empty string.
                        String iconAssetSource = null;

                        if (selectType != null) {

                iconAssetSource = selectType.getIconAssetSource();

            }

                        if (iconAssetSource == null) {

                iconAssetSource = "";

            }

                        buildPublishParams.putString("icon_asset_source", iconAssetSource);

                        // The event is sent with the underlying params map of the built
                        // parameters.
                        PublishReporter.sendEvent("apply_for_both_click", buildPublishParams.params);

                        break;
                    }
                    default:
                        throw new NoWhenBranchException();
                }
            }
        }
    }

}
