/*
 * A shared singleton PropertyAccessor that reads the charts field of a PoiDetailData, registered
 * with the owner class, the property name and the getter signature.
 */
package app.ui;

public final class PoiChartsProperty extends PropertyAccessor {
    public static final PoiChartsProperty INSTANCE = new PoiChartsProperty();

    public PoiChartsProperty() {
        super(PoiDetailData.class, "charts", "getCharts()Lcom/ss/android/ugc/aweme/poi/detail/container/newarchi/data/PoiDetailApi$ChartsBasicData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PoiDetailData) obj).charts;
    }
}
