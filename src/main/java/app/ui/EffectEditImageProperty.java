/*
 * Property reference that reads effectEditImage from an EffectEditState passed as the receiver; a
 * receiver of any other type fails the cast.
 */
package app.ui;

public final class EffectEditImageProperty extends PropertyGetterReference {

    public static final EffectEditImageProperty INSTANCE = new EffectEditImageProperty();

    @Override
    public final Object get(final Object receiver) {

        return ((EffectEditState) receiver).effectEditImage;
    }

    public EffectEditImageProperty() {

        // The name and JVM getter descriptor tie this reference to EffectEditState, with a getter
        // that returns a UrlModel.
        super(EffectEditState.class, "effectEditImage", "getEffectEditImage()Lcom/ss/android/ugc/aweme/base/model/UrlModel;", 0);
    }

}
