/*
 * Handles the result of a cover-picking screen for an effect category icon. It reads the chosen
 * file path and a cover percent from the returned Intent. When that file exists, it pushes the new
 * icon into the assem's publish view model, followed by a state built from the percent and the
 * icon type.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData;
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem;

public final class CategoryIconCoverResultCallback implements OnActivityResultCallback {

    public final EffectPublishCategoryIconAssem assem;

    public final EffectIconType iconType;

    public CategoryIconCoverResultCallback(final EffectPublishCategoryIconAssem assem, final EffectIconType iconType) {

        this.assem = assem;

        this.iconType = iconType;
    }

    @Override // com.bytedance.router.OnActivityResultCallback
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Only request code 1001 combined with resultCode -1, the value of Activity.RESULT_OK, is
        // handled; any other result is ignored.
        if (1001 == requestCode && resultCode == -1) {

            String coverPath = null;

            // A failure while reading the extra is swallowed and leaves coverPath null, which
            // later skips the update.
            try {

                if (data != null) {

                    coverPath = data.getStringExtra("cover_result_path");
                }

            } catch (final Exception e) {
                // 忽略异常
            }

            // The percent defaults to 1.0 when data is null or carries no result_cover_percent
            // extra.
            float f = 1.0f;

            if (data != null) {

                f = data.getFloatExtra("result_cover_percent", 1.0f);
            }

            EffectLogger.log(LogLevel.INFO, "EffectPublishCategoryIconAssem", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("coverPath ").append(coverPath)));

            // A null or empty path, or a path whose file does not exist, ends the call without
            // touching the view model, so the percent read above goes unused.
            if (coverPath != null && coverPath.length() != 0) {

                final LocalFile localFile = new LocalFile(coverPath);

                if (localFile.exists()) {

                    final Uri fileUri = Uri.fromFile(new LocalFile(coverPath));

                    // The icon is updated before the state is set, with an empty id,
                    // IconSelectType.NOT_SET and the icon type this callback was built with.
                    this.assem.getPublishVm().updateEffectIcon(fileUri, new EditImageEffectImgCreatorData("", false, IconSelectType.NOT_SET, this.iconType, false, EffectImgCreatorMode.EDIT_EFFECT_IMG_CREATOR.getValue()));

                    this.assem.getPublishVm().setState(new EffectIconStateMapper(f, this.iconType));
                }
            }

        }
    }

}
