/*
 * Handles the cancel of the category icon sheet by reading the reason attached to the dialog. When
 * the reason is BOTH_APPLY, it copies the current icon file to a new, uniquely named PNG in the
 * same folder and applies that copy to the other icon type through the publish view model. It then
 * reports an apply-for-both click event. A CANCEL reason does nothing, and a dialog with no
 * CategoryIconReason is ignored.
 */
package app.ui;

import android.content.DialogInterface;
import android.net.Uri;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.EffectImgCreator$Output;
import com.ss.android.ugc.aweme.data.IconSelectData;
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData;
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;

public final class EffectIconCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Assem whose publish view model receives the copied image and whose init data feeds the event
     * parameters.
     */
    public final EffectPublishCategoryIconAssem categoryIconAssem;
    /**
     * Icon type being edited; the copy is applied to the opposite type.
     */
    public final EffectIconType iconType;
    /**
     * Creator output that supplies the source icon URI, the icon id, the apply flag and the origin
     * selection.
     */
    public final EffectImgCreator$Output output;

    public EffectIconCancelListener(EffectPublishCategoryIconAssem assem, EffectIconType iconType, EffectImgCreator$Output output) {
        this.categoryIconAssem = assem;
        this.iconType = iconType;
        this.output = output;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        String str;
        String pnsPageId = TuxSheet._pnsPageId;
        // Looks up the callback stored for this dialog; only a CategoryIconReason leads to any
        // work.
        UILoopRetryListener callback = DialogResultUtils.getShowCallback(dialogInterface);
        if (callback instanceof CategoryIconReason) {
            CategoryIconReason reason = (CategoryIconReason) callback;
            if (reason != null) {
                // BOTH_APPLY copies, applies and reports; CANCEL returns at once; any other code
                // throws.
                switch (reason.code) {
                    case BOTH_APPLY:
                        EffectImgCreator$Output creatorOutput = this.output;
                        EffectIconType effectIconType = this.iconType;
                        EffectPublishCategoryIconAssem assem = categoryIconAssem;
                        String path = creatorOutput.effectIconUri.getPath();
                        // A URI with no path becomes an empty path rather than null.
                        if (path == null) {
                            path = "";
                        }
                        File file = new LocalFile(path);
                        // If the source file is missing, the copy is skipped, but the click event
                        // below is still sent.
                        if (file.exists()) {
                            String parent = file.getParent();
                            boolean haveExist = true;
                            // A file with no parent directory cannot get a copy beside it, so the
                            // copy is skipped.
                            if (parent == null || parent.length() == 0) {
                                haveExist = false;
                            }
                            if (haveExist) {
                                if (!new LocalFile(parent).exists()) {
                                    new LocalFile(parent).mkdirs();
                                }
                                // A random UUID name, such as parent/<uuid>.png, keeps the copy
                                // from overwriting the source or any earlier copy.
                                String buildPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                        .append(parent).append(File.separator)
                                        .append(UuidUtil.randomUuid()).append(".png"));
                                AutoCutSettings tDStickerIconExternalDirectory = AutoCutSettings.INSTANCE;
                                File dest = new LocalFile(buildPath);
                                tDStickerIconExternalDirectory.dirs.getClass();
                                // Copies only from a regular file into a target that is not a
                                // directory; a file already at the target is deleted first.
                                if (file.exists() && file.isFile() && !dest.isDirectory()) {
                                    if (dest.exists()) {
                                        dest.delete();
                                    }
                                    // the copied icon is only applied when the copy succeeded
                                    boolean copied = true;
                                    // Streams the file in 2048-byte chunks until read returns -1,
                                    // then flushes and closes both streams.
                                    try {
                                        BufferedInputStream input = new BufferedInputStream(new CacheFileInputStream(file));
                                        byte[] buffer = new byte[2048];
                                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutput(dest));
                                        while (true) {
                                            int read = input.read(buffer);
                                            if (read != -1) {
                                                bufferedOutputStream.write(buffer, 0, read);
                                            } else {
                                                input.close();
                                                bufferedOutputStream.flush();
                                                bufferedOutputStream.close();
                                                break;
                                            }
                                        }
                                    } catch (IOException e) {
                                        // An IO failure is logged and leaves copied false, so no
                                        // image is applied.
                                        ErrorLogger.logError(e);
                                        copied = false;
                                    }
                                    if (copied) {
                                        // Builds creator data for the opposite type: female
                                        // becomes male and any other type becomes female. The icon
                                        // id and apply flag carry over, the select type is null
                                        // when there is no origin selection, and edit mode is set.
                                        EditImageEffectImgCreatorData editImageEffectImgCreatorData = new EditImageEffectImgCreatorData(creatorOutput.effectIconId, creatorOutput.applyEffectChecked, creatorOutput.originIconData != null ? creatorOutput.originIconData.selectType : null, effectIconType == EffectIconType.EFFECT_ICON_FEMALE ? EffectIconType.EFFECT_ICON_MALE : EffectIconType.EFFECT_ICON_FEMALE, false, EffectImgCreatorMode.EDIT_EFFECT_IMG_CREATOR.getValue());
                                        assem.getPublishVm().applyImage(Uri.fromFile(new LocalFile(buildPath)), editImageEffectImgCreatorData);
                                    }
                                }
                            }
                        }
                        // Reached on every BOTH_APPLY whether the copy happened or not; parameters
                        // come from the effect init data for the publish page.
                        EventParamsBuilder creativeEventParams = EffectIconUtilKt.buildPublishParams(categoryIconAssem.getEffectInitData(), null, EffectPage.PUBLISH.getTag());
                        IconSelectData iconSelectData = output.originIconData;
                        // A missing origin selection, select type or asset source each report an
                        // empty icon_asset_source.
                        if (iconSelectData == null || iconSelectData.selectType == null || (str = iconSelectData.selectType.getIconAssetSource()) == null) {
                            str = "";
                        }
                        creativeEventParams.putString("icon_asset_source", str);
                        PublishReporter.sendEvent("apply_for_both_click", creativeEventParams.params);
                        return;
                    case CANCEL:
                        return;
                    default:
                        // Any reason code other than the two handled above ends in this throw.
                        throw new BusUtils();
                }
            }
        }
    }
}
