/*
 * Java-serializable Int type plus mutable text; extra is transient, so it comes back null after
 * deserializing.
 */
package app.ui

import android.os.Bundle
import java.io.Serializable

data class MusicSubConfig(val type: Int,
                          var value: String?,
                          @Transient val extra: Bundle?
) : Serializable {
    companion object  {

    }
}
