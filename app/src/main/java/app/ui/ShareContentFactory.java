/*
 * Declares conversions between chat content and share packages: building a SharePackage from a
 * message, its content and extras, reading content back from a package, and updating content with
 * extra string pairs.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.Map;

public interface ShareContentFactory {
   SharePackage createSharePackage(ChatMessage4 message, BaseContent content, Bundle extras);

   BaseContent toContent(BaseSharePackage sharePackage);

   BaseContent updateContent(BaseSharePackage sharePackage, BaseContent content, Map<String, String> extras);
}
