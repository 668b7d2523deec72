package app.ui;

public final class HighLightPoiDataProperty extends PropertyReference {
    public static final HighLightPoiDataProperty INSTANCE = new HighLightPoiDataProperty();

    public HighLightPoiDataProperty() {
        // The signature names the field type by its full JVM descriptor, in slash-separated form.
        super(PoiRevisitMapState.class, "highLightPoiData", "getHighLightPoiData()Lcom/ss/android/ugc/aweme/poi/revisit/vm/HighLightPoiData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PoiRevisitMapState) obj).getHighLightPoiData();
    }
}
