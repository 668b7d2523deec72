/*
 * Property reference that reads the originalEffectImage field of an EffectDoneState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class OriginalEffectImageProperty extends PropertyReferenceBase {
    public static final OriginalEffectImageProperty INSTANCE = new OriginalEffectImageProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectDoneState) obj).originalEffectImage;
    }

    public OriginalEffectImageProperty() {
        super(EffectDoneState.class, "originalEffectImage", "getOriginalEffectImage()Lcom/ss/android/ugc/aweme/base/model/UrlModel;", 0);
    }
}
