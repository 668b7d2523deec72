/*
 * Property reference that reads closeType from a PlayerState6. get casts its argument, so any
 * other object type throws ClassCastException.
 */
package app.ui;

/**
 * Property reference for the player close type (`getCloseType`).
 */
public final class CloseTypeProperty extends PropertyAccessor {
    public static final CloseTypeProperty instance = new CloseTypeProperty();

    public CloseTypeProperty() {
        super(PlayerState6.class, "closeType", "getCloseType()Lcom/ss/android/ugc/aweme/ecommerce/model/EcPiPCloseType;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Returns the close type as stored, which may be null.
        return ((PlayerState6) obj).closeType;
    }
}
