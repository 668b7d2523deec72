/*
 * Builds and sends one image-load event per load by merging three sources into the metrics object:
 * the business tag, caller-supplied extra parameters, and load details captured earlier.
 * onImageLoaded stores the raw element in the shared holder, and onImageMetrics later copies
 * missing fields from it and then clears it. So details are only merged when onImageLoaded runs
 * first on the same holder. For allowed tags with an image key, status lines are also logged
 * before the event is built.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class ImageLoadReporter implements ImageLoadListener13 {
    public final String bizTag;
    /**
     * This holder is shared between the two callbacks. The loaded element is written in
     * onImageLoaded, read in onImageMetrics, then set back to null.
     */
    public final ValueBox<JSONObject> elementHolder;
    public final long startTime;
    public final String imageKey;
    public final Map<String, Object> extraParams;

    public ImageLoadReporter(
            final ValueBox<JSONObject> elementHolder, final String bizTag,
            final String imageKey, final Map<String, ?> extraParams,
            final long startTime) {
        this.elementHolder = elementHolder;
        this.bizTag = bizTag;
        this.imageKey = imageKey;
        this.extraParams = (Map<String, Object>) extraParams;
        this.startTime = startTime;
    }

    @Override
    public final void onImageMetrics(JSONObject obj) {
        try {
            final String bizTag2 = this.bizTag;
            if (bizTag2 != null) {
                // The business tag overwrites any biz_tag already in the metrics.
                obj.put("biz_tag", (Object) bizTag2);
            }

            Map<String, Object> map = this.extraParams;
            if (map != null) {
                for (Map.Entry<String, Object> next : map.entrySet()) {
                    String key = next.getKey();
                    Object value = next.getValue();

                    // Extra parameters only fill gaps, so metrics keys already present win.
                    if (!obj.has(key)) {
                        obj.put(key, value);
                    }
                }
            }

            // Each of the five detail fields is copied only when the metrics lack it and the
            // element has it. Missing ints fall back to -1 and missing strings to "".
            JSONObject obj2 = this.elementHolder.element;
            if (obj2 != null) {
                if (!obj.has("file_size") && obj2.has("file_size")) {
                    obj.put("file_size", obj2.optInt("file_size", -1));
                }

                if (!obj.has("download_duration") && obj2.has("download_duration")) {
                    obj.put("download_duration", obj2.optInt("download_duration", -1));
                }

                if (!obj.has("decode_duration") && obj2.has("decode_duration")) {
                    obj.put("decode_duration", obj2.optInt("decode_duration", -1));
                }

                if (!obj.has("hit_cdn_cache") && obj2.has("hit_cdn_cache")) {
                    obj.put("hit_cdn_cache", obj2.optString("hit_cdn_cache", ""));
                }

                if (!obj.has("image_ram_size") && obj2.has("image_ram_size")) {
                    obj.put("image_ram_size", obj2.optString("image_ram_size", ""));
                }
            }

            // duration stays 0 when no positive start time was given. For example, startTime 1000
            // read at 1450 gives 450.
            long duration = 0;
            if (this.startTime > 0) {
                duration = System.currentTimeMillis() - this.startTime;
            }

            Map<String, Object> map2 = this.extraParams;
            // duration is only written when the extra parameters contain a download_duration key
            // and the elapsed time is positive. Otherwise any duration already in the metrics is
            // kept.
            boolean hasDownloadDuration = map2 != null && map2.containsKey("download_duration");
            boolean reportDuration = hasDownloadDuration && duration > 0;

            if (reportDuration) {
                obj.put("duration", duration);
            }

            String tag = this.bizTag;

            // Status logging only happens for tags in the allowed set and a non-null image key. It
            // runs independently of the event sent below.
            if (tag != null && BulletinImageUtils.allowedTags.contains(tag)) {
                String imageKey2 = this.imageKey;
                if (imageKey2 != null) {
                    int duration2 = obj.optInt("duration", -1);
                    int downloadDuration = obj.optInt("download_duration", -1);

                    BulletinImageUtils.logImageStatus(
                            this.bizTag,
                            imageKey2,
                            LoadState71.COMPLETE,
                            "total=" + duration + "ms, duration=" + duration2 + "ms, download=" + downloadDuration + "ms",
                            this.startTime
                    );

                    BulletinImageUtils.logImageLoaded(
                            this.bizTag,
                            imageKey2,
                            obj
                    );
                }
            }

            // A missing isSuccess flag counts as a failure.
            boolean isSuccess = obj.optBoolean("isSuccess", false);

            try {
                String loadStatus = isSuccess
                        ? "success"
                        : "fail";

                // Source codes map as 0 to network, 1 to memory_cache and 2 to cache. Anything
                // else, including a missing value (-1), maps to unknown.
                int from = obj.optInt("from", -1);
                String loadType;
                if (from == 0) {
                    loadType = "network";
                } else if (from == 1) {
                    loadType = "memory_cache";
                } else if (from == 2) {
                    loadType = "cache";
                } else {
                    loadType = "unknown";
                }

                String eventBizTag = this.bizTag;
                // With no tag of its own, the reporter uses the metrics' biz_tag, or
                // "bulletin_board_image" if that is absent too.
                if (eventBizTag == null) {
                    eventBizTag = obj.optString("biz_tag", "bulletin_board_image");
                }

                ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.putString("load_status", loadStatus);
                paramsBuilder.putString("load_type", loadType);
                paramsBuilder.putString("biz_tag", eventBizTag);

                // duration, width and height are always put, as -1 when missing. The other numbers
                // go through putPositiveInt.
                paramsBuilder.putInt(obj.optInt("duration", -1), "duration");
                BulletinImageUtils.putPositiveInt(paramsBuilder, "download_duration", obj.optInt("download_duration", -1));
                paramsBuilder.putInt(obj.optInt("image_width", -1), "width");
                paramsBuilder.putInt(obj.optInt("image_height", -1), "height");
                BulletinImageUtils.putPositiveInt(paramsBuilder, "view_width", obj.optInt("view_width", -1));
                BulletinImageUtils.putPositiveInt(paramsBuilder, "view_height", obj.optInt("view_height", -1));
                BulletinImageUtils.putPositiveInt(paramsBuilder, "file_size", obj.optInt("file_size", -1));
                BulletinImageUtils.putString(paramsBuilder, "hit_cdn_cache", obj.optString("hit_cdn_cache", ""));
                BulletinImageUtils.putString(paramsBuilder, "image_type", obj.optString("image_type", ""));
                BulletinImageUtils.putPositiveInt(paramsBuilder, "decode_duration", obj.optInt("decode_duration", -1));

                // Failure details (phase, error code and message) are added only for failed loads.
                if (!isSuccess) {
                    BulletinImageUtils.putString(paramsBuilder, "fail_phase", obj.optString("fail_phase", ""));
                    BulletinImageUtils.putPositiveInt(paramsBuilder, "error_code", obj.optInt("err_code", -1));

                    // An empty err_desc falls back to err_msg.
                    String errDesc = obj.optString("err_desc", "");
                    if (errDesc.length() == 0) {
                        errDesc = obj.optString("err_msg", "");
                    }

                    BulletinImageUtils.putString(paramsBuilder, "error_msg", errDesc);
                }

                BulletinImageUtils.putCompressionQuality(paramsBuilder, obj);
                BulletinUtils.logBoard("bulletin_image_loaded_event: " + paramsBuilder.params);
                EventLogger13.trackEventAll("bulletin_image_loaded_event", paramsBuilder.params);
            } catch (Exception e) {
                BulletinUtils.logBoard("reportImageLoadedEvent error: " + e.getMessage());
            }

            // Clearing the element stops details from this load leaking into a later metrics
            // callback.
            this.elementHolder.element = null;
        } catch (Throwable th) {
            // Any other Throwable, including the checked JSONException that put can throw,
            // propagates unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onImageLoaded(boolean success, String errorMsg, JSONObject element) {
        // The element is kept for the following onImageMetrics call to merge.
        this.elementHolder.element = element;

        String tag = this.bizTag;
        // String.valueOf turns a null key into the text "null", so logging never receives a null
        // key.
        String key = String.valueOf(this.imageKey);

        BulletinImageUtils.logImageLoaded(
                tag,
                key,
                element
        );
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // wrapping. The declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
