/*
 * Returns the UploadType for a code from its map, or UploadType.UNKNOWED when none is mapped.
 */
package app.ui;

public final class PublishStatusMapper {

    public static UploadType fromCode(int code) {
        UploadType existing = UploadType.map.get(code);
        return existing != null ? existing : UploadType.UNKNOWED;
    }
}
