/*
 * Data source that changes the favorite flag of one effect through the content api. The effect is
 * sent under its source id when it has one and under its effect id otherwise. Keys all collapse to
 * Unit, values pass through, and FavoriteModifySubscriber builds the Observable.
 */
package app.ui;

import kotlin.Unit;

public final class FavoriteModifyFetcher extends AbstractDataSource {
    public final String cacheKey;
    public final EffectApi2 content;

    public FavoriteModifyFetcher(String cacheKey, EffectApi2 content) {
        super();
        this.cacheKey = cacheKey;
        this.content = content;
    }

    @Override
    public Object convertKeyActual(Object key) {
        return Unit.INSTANCE;
    }

    @Override
    public Object convertValActual(Object value, Object key) {
        return value;
    }

    @Override
    public Observable requestActual(Object requestObject) {
        FavoriteModifyFetcherRequest request = (FavoriteModifyFetcherRequest)requestObject;
        // The id is boxed so the subscriber reads the final choice; example: an effect with source
        // id 42 is sent as "42" instead of its effect id.
        ValueBox<String> effectIdBox = new ValueBox<>();
        effectIdBox.element = request.favorite.getEffectId();
        if(EffectUtils7.hasSourceId(request.favorite)) {
            effectIdBox.element = String.valueOf(request.favorite.getEffect_source_id());
        }
        return Observable.create(new FavoriteModifySubscriber<>(this, effectIdBox, request));
    }
}
