package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import org.junit.Test;

public class SharePackageCheckerTest {
    @Test
    public void tellsPostSharesFromOthers() {
        SharePackage sharePackage = new SharePackage();
        sharePackage.itemType = "aweme_photo";
        assertTrue(SharePackageChecker.isAwemeShareType(sharePackage));
        sharePackage.itemType = "live";
        assertFalse(SharePackageChecker.isAwemeShareType(sharePackage));
        sharePackage.itemType = null;
        assertFalse(SharePackageChecker.isAwemeShareType(sharePackage));
    }
}
