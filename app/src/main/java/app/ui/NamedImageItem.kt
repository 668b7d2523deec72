/*
 * Names an image by id and name; the image model may be null.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class NamedImageItem constructor(val id: Long, val name: String, val imageModel: ImageModel?) {
    override fun toString(): String {
        // The text shows id and name only and leaves out the image model.
        return "id:$id, name:$name"
    }

    override fun hashCode(): Int {
        // The hash mixes name, then id, then image model, using 0 when the model is null.
        return (name.hashCode() * 31 + id.hashCode()) * 31 + (imageModel?.hashCode() ?: 0)
    }
}
