/*
 * State mapper that applies an anchor toggle to a PublishViewState. It returns a copy with new
 * title, link and BooleanState slots and a one-time AnchorToggle event. The title slot carries the
 * enabled flag, the cover, a maximum length and the title text.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishViewModel;

import kotlin.jvm.functions.Function1;

public final class NewsAnchorPublishInvoker extends LambdaBase implements Function1 {
    public final boolean $enabled;
    public final AnchorRequestParams $param;
    public final NewsAnchorPublishViewModel this$0;
    public final String $title;
    public final String $link;

    public NewsAnchorPublishInvoker(boolean z, AnchorRequestParams anchorRequestParams, NewsAnchorPublishViewModel newsAnchorPublishViewModel, String str, String str2) {
        super(1);
        this.$enabled = z;
        this.$param = anchorRequestParams;
        this.this$0 = newsAnchorPublishViewModel;
        this.$title = str;
        this.$link = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        PublishViewState publishViewState = (PublishViewState) obj;
        BooleanState booleanState = new BooleanState(Boolean.FALSE);
        Integer valueOf = null;
        UrlModel cover;
        // When disabled, both the cover and the maximum length stay null. For example, if enabled
        // with no configured titleMaximumLength, the limit becomes 35.
        if (this.$enabled) {
            cover = this.$param.cover;
            Integer titleMaximumLength = this.this$0.anchorConfig.titleMaximumLength;
            // Default title limit when none is configured
            valueOf = titleMaximumLength != null ? titleMaximumLength.intValue() : 35;
        } else {
            cover = null;
        }
        // The BooleanState is always false here. The AnchorToggle is wrapped in OneTimeEvent and
        // echoes $enabled.
        return PublishViewState.copyWith(publishViewState, new TitleState(Boolean.valueOf(this.$enabled), cover, valueOf, this.$title), null, new LinkState(this.$link), null, booleanState, new OneTimeEvent<>(new AnchorToggle(this.$enabled)), null, 74);
    }
}
