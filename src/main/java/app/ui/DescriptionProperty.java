/*
 * Exposes the description field of CameoPlayerUiState as a shared property reference; get casts
 * its argument to that state type.
 */
package app.ui;

public final class DescriptionProperty extends StatePropertyReference {
    public static final DescriptionProperty INSTANCE = new DescriptionProperty();

    public DescriptionProperty() {
        super(CameoPlayerUiState.class, "description", "getDescription()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameoPlayerUiState) obj).description;
    }
}
