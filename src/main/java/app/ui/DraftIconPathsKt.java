/*
 * Turns a draft's relative path fields into absolute paths by resolving them against the draft
 * directory. The icon lookup tries the primary or secondary icon first, then the placeholder icon,
 * and finally the default icon path, so callers always get some path back.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import java.io.File;

public final class DraftIconPathsKt {
    public static final String resolveEffectPath(CKEDraftInfo draftInfo) {
        return FileExtensions.resolve(new LocalFile(draftInfo.getDraftPath()), draftInfo.getEffectPath()).getAbsolutePath();
    }

    public static final String resolveDefaultIconPath(CKEDraftInfo draftInfo) {
        // An empty icon path selects the default icon path instead.
        File resolve = FileExtensions.resolve(new LocalFile(draftInfo.getDraftPath()), draftInfo.getIconPath().length() == 0 ? draftInfo.getDefaultIconPath() : draftInfo.getIconPath());
        return resolve.getAbsolutePath();
    }

    public static final String resolveIconPath(CKEDraftInfo draftInfo, boolean primary) {
        String str;
        String iconPath = primary ? draftInfo.getIconInfo().getPrimaryIconData().getIconPath()
            : draftInfo.getIconInfo().getSecondaryIconData().getIconPath();
        String placeholderIconPath = draftInfo.getIconInfo().getPlaceholderIconPath();
        if (StringParser.isNotEmpty(iconPath)) {
            str = FileExtensions.resolve(new LocalFile(draftInfo.getDraftPath()), iconPath).getAbsolutePath();
        } else if (StringParser.isNotEmpty(placeholderIconPath)) {
            str = FileExtensions.resolve(new LocalFile(draftInfo.getDraftPath()), placeholderIconPath).getAbsolutePath();
        } else {
            str = "";
        }
        // Only an empty result turns into null, and null falls through to the default icon path
        // below; any resolved path is returned as it is.
        if (!StringParser.isNotEmpty(str)) {
            str = null;
        }
        return str == null ? resolveDefaultIconPath(draftInfo) : str;
    }
}
