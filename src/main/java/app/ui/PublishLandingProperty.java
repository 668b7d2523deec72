/*
 * Reflective property handle for the boolean publishLanding of FeedSkylightContainerState; get
 * casts its argument to that state and boxes the field.
 */
package app.ui;

public final class PublishLandingProperty extends PropertyReference {
    public static final PublishLandingProperty INSTANCE = new PublishLandingProperty();

    public PublishLandingProperty() {
        super(FeedSkylightContainerState.class, "publishLanding", "getPublishLanding()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((FeedSkylightContainerState) obj).publishLanding);
    }
}
