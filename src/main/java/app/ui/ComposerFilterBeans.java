/*
 * Maps an NLE composer filter segment back to a FilterBean from the editor config's filter data,
 * matching on a value read from the segment's resource node. It then fills in the bean's file path
 * and folder from that node when they are missing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter;
import com.ss.android.ugc.aweme.filter.FilterBean;

public final class ComposerFilterBeans {
    public static final FilterBean resolveFilterBean(NLESegmentComposerFilter filter) {
        NLEResourceNode resourceNode = filter.LJI();
        FilterBean filterBean = FilterUtilsKt.findFilterByResId(ServiceLocator30.getInstance().getSettingsFor(null).getEditorConfig()
                .getFilterData(),
                resourceNode != null ? resourceNode.LIZLLL() : null);
        // When nothing matches, null is returned; a segment without a resource node looks up with
        // a null key.
        if (filterBean == null) {
            return null;
        } else {
            NLEResourceNode resourceFile = filter.LJI();
            String resourcePath = null;
            if (resourceFile != null) {
                resourcePath = resourceFile.LIZJ();
            }

            // Only null or empty fields are filled, so existing paths stay. The bean that was
            // found is itself modified, and both fields get the same resource path, which may be
            // null.
            String filterFilePath = filterBean.getFilterFilePath();
            if (filterFilePath == null || filterFilePath.length() == 0) {
                filterBean.setFilterFilePath(resourcePath);
            }

            String filterFolder = filterBean.getFilterFolder();
            if (filterFolder == null || filterFolder.length() == 0) {
                filterBean.setFilterFolder(resourcePath);
            }

            return filterBean;
        }
    }
}
