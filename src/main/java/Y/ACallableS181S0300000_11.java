/*
 * Prepares text components for a video description on demand, picked by $t, reusing cached values
 * from the view's state holder and building only what is missing. Type 0 returns the rich-text
 * components paired with the render data. Type 1 returns the translated components paired with
 * their original components. Nothing is written back into the view here, so callers receive the
 * pair and decide what to keep.
 */
package Y;

import app.ui.DescRenderData;
import app.ui.LongTextComponents;
import app.ui.NeighborLinker;
import common.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.VideoDescView;

import com.ss.android.ugc.aweme.editpost.ClientText;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.concurrent.Callable;

import kotlin.Pair;

public class ACallableS181S0300000_11 implements Callable {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;

    @Override
    public final Object call() {
        switch (this.$t) {
            case 0:
                TraceLogger.begin("NewVideoDescDelegate@fb8f.refreshRichTextTranslatedLayout$2");
                VideoDescView videoDescView = (VideoDescView) this.l0;
                Aweme aweme = (Aweme) this.l1;
                ClientText clientText = (ClientText) this.l2;
                // Cached rich-text components are used first; otherwise they are parsed from the
                // item and the client text.
                LongTextComponents longTextComponents = videoDescView.descStateHolder.richTextComponents;
                if (longTextComponents == null) {
                    longTextComponents = VideoDescView.parseMarkupText(aweme, clientText);
                }
                VideoDescView videoDescView2 = (VideoDescView) this.l0;
                Aweme aweme2 = (Aweme) this.l1;
                // Pending render data is reused; otherwise it is built from the components at the
                // view's current description width.
                DescRenderData descRenderData2 = videoDescView2.pendingTextInfo;
                if (descRenderData2 == null) {
                    descRenderData2 = videoDescView2.buildDescription(longTextComponents, aweme2, videoDescView2.descWidth);
                }
                Pair pair = new Pair(longTextComponents, descRenderData2);
                TraceLogger.end("NewVideoDescDelegate@fb8f.refreshRichTextTranslatedLayout$2");
                return pair;
            case 1:
                TraceLogger.begin("NewVideoDescDelegate@fb8f.refreshTranslatedLayout$2");
                VideoDescView videoDescView3 = (VideoDescView) this.l0;
                Aweme aweme3 = (Aweme) this.l1;
                ClientText clientText2 = (ClientText) this.l2;
                // Translated components come from the cache or are parsed the same way as in case
                // 0.
                LongTextComponents longTextComponents2 = videoDescView3.descStateHolder.translatedComponents;
                if (longTextComponents2 == null) {
                    longTextComponents2 = VideoDescView.parseMarkupText(aweme3, clientText2);
                }
                VideoDescView videoDescView4 = (VideoDescView) this.l0;
                Iterable originalComponents = videoDescView4.descStateHolder.originalComponents;
                if (originalComponents == null) {
                    StringBuilder builder = StringBuilderUtils.newBuilder().append("getOriginalTransComponents ");
                    VideoItemParams videoItemParams = (VideoItemParams) videoDescView4.itemHolder.getItem();
                    Aweme itemAweme = videoItemParams != null ? videoItemParams.getAweme() : null;
                    StringBuilderUtils.build(builder.append(itemAweme != null ? itemAweme.getAid() : null));
                    // Missing originals are derived by linking neighbors of the translated
                    // components just obtained, so this step depends on the one above.
                    originalComponents = NeighborLinker.linkNeighbors(longTextComponents2);
                }
                Pair pair2 = new Pair(longTextComponents2, originalComponents);
                TraceLogger.end("NewVideoDescDelegate@fb8f.refreshTranslatedLayout$2");
                return pair2;
            default:
                return null;
        }
    }

    /**
     * The view, item and client text are stored in the order both cases cast them.
     */
    public ACallableS181S0300000_11(VideoDescView videoDescView, Aweme aweme, ClientText clientText, int i) {
        this.$t = i;
        this.l0 = videoDescView;
        this.l1 = aweme;
        this.l2 = clientText;
    }
}
