/*
 * Loads the avatar thumbnail of an Aweme's author into the advertiser header view of an
 * AnoleAdCardView, as a coroutine body that runs straight through and always returns Unit. The
 * Aweme, the card view and a placeholder string are captured when the object is built. invoke
 * makes a fresh copy through create and runs its invokeSuspend at once. The body follows the chain
 * from aweme to author to avatar thumbnail. Only when all three are present does it build a
 * high-priority square request for the header view and hand it to CommonUtils.loadImage.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02mF;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.component.adcardcomponent.AnoleAdCardView$configView$1", f = "AnoleAdCardView.kt", l = {}, m = "invokeSuspend")
public final class AnoleAdCardConfigurer extends _0mlP implements Function2<_02mF, _03KS<? super Unit>, Object> {
    public final Aweme $aweme;
    public final AnoleAdCardView $this_configView;
    public final String $tags;

    public AnoleAdCardConfigurer(Aweme aweme, AnoleAdCardView anoleAdCardView, String str, _03KS<? super AnoleAdCardConfigurer> continuation) {
        super(2, (_03KS) continuation);
        this.$aweme = aweme;
        this.$this_configView = anoleAdCardView;
        this.$tags = str;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new AnoleAdCardConfigurer(this.$aweme, this.$this_configView, this.$tags, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(_02mF coroutineScope, _03KS<? super Unit> continuation) {
        return ((AnoleAdCardConfigurer) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AnoleAdCardView@15ab.configView$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Aweme aweme = this.$aweme;
        // If the Aweme, its author or the thumbnail is null, no request is made and control drops
        // to the shared return at the end, which still closes the trace section.
        if (aweme != null) {
            User author = aweme.getAuthor();
            if (author != null) {
                UrlModel avatarThumb = author.getAvatarThumb();
                if (avatarThumb != null) {
                    // The thumbnail is a model rather than a URL string, so it goes through
                    // ImageUrlFactory.toImageUrlModel and the request is built with fromModel
                    // instead of fromUrl.
                    ImageLoadRequest request = ImageRequestFactory.fromModel(ImageUrlFactory.toImageUrlModel(avatarThumb));
                    int width = DimenUtils.toPx(DpConverter.toDimen(_0mi6.LJ(20)));
                    int height = DimenUtils.toPx(DpConverter.toDimen(_0mi6.LJ(20)));
                    request.width = width;
                    request.height = height;
                    request.target = this.$this_configView.getAdvertiserHeaderIvFromXml();
                    request.priority = PreloadPriority.HIGH;
                    // The placeholder label here is the caller-supplied $tags string, not a fixed
                    // one, so each caller decides it.
                    request.placeholder(this.$tags);
                    request.context = this.$this_configView.getContext();
                    CommonUtils.loadImage(request);
                    Unit unit = Unit.INSTANCE;
                    TraceSection.end("AnoleAdCardView@15ab.configView$1");
                    return unit;
                }
            }
        }
        // Reached only when some link of the null-checked chain is missing; the begin and end
        // labels must stay identical on both return paths.
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("AnoleAdCardView@15ab.configView$1");
        return unit2;
    }
}
