package app.ui;

/**
 * 过滤接口：返回 true 表示“该过滤器已接管展示”，上层不必再走兜底。
 * */
public interface MarkerFilter {
    /**
     * 执行行为并返回是否已“消费”此次展示机会
     * @return 若已消费展示机会返回true，否则false
     * */
    boolean accept(
            LatLng2 latLng,
            MapController controller,
            Integer paddingX,
            Integer paddingY
    );
}
