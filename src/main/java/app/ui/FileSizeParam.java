/*
 * Tracks three file sizes (original, extracted and downloaded) as running maxima under fixed keys
 * in the shared map. The keys are the same whatever item or trace supplies the sizes.
 */
package app.ui;

import java.util.Map;

public final class FileSizeParam extends EventParamBinder<Long> {
    public final Map<String, Long> targetMap;

    @Override
    public void apply(ScheduleItem item, RequestTrace trace) {
        // A missing extra counts as 0. A value that is not a Long, such as an Integer, makes the
        // cast throw ClassCastException.
        Long originalSize = (Long) item.getExtra("pp_data_key_original_file_size");
        long originalFileSizeValue = originalSize != null ? originalSize.longValue() : 0L;

        Long extractSize = (Long) item.getExtra("pp_data_key_extract_file_size");
        long extractFileSizeValue = extractSize != null ? extractSize.longValue() : 0L;

        Long downloadSize = (Long) item.getExtra("pp_data_key_download_file_size");
        long downloadFileSizeValue = downloadSize != null ? downloadSize.longValue() : 0L;

        // Keep the largest size seen so far for each key.
        Long existingOriginal = this.targetMap.get("pp_data_key_original_file_size");
        // Example: with 500 stored and a new 300, the map keeps 500. With no stored entry and no
        // extra, 0 is written, so all three keys exist after the first call.
        this.targetMap.put("pp_data_key_original_file_size", Math.max(originalFileSizeValue, existingOriginal != null ? existingOriginal.longValue() : 0L));
        Long existingExtract = this.targetMap.get("pp_data_key_extract_file_size");
        this.targetMap.put("pp_data_key_extract_file_size", Math.max(extractFileSizeValue, existingExtract != null ? existingExtract.longValue() : 0L));
        Long existingDownload = this.targetMap.get("pp_data_key_download_file_size");
        this.targetMap.put("pp_data_key_download_file_size", Math.max(downloadFileSizeValue, existingDownload != null ? existingDownload.longValue() : 0L));
    }

    public FileSizeParam(Map<String, Long> targetMap) {
        super(targetMap);
        this.targetMap = targetMap;
    }
}
