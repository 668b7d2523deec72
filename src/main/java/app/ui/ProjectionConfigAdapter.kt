/*
 * Reads a ProjectionConfig from a JSON object, taking "use_projection" as a boolean and "icon"
 * through BackgroundInfoParser.read and skipping anything else. The instance parse and the
 * @JvmStatic read share one code path.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.live.base.model.user.ProjectionConfig

import java.io.IOException

class ProjectionConfigAdapter : JsonAdapter<ProjectionConfig> {

    override fun parse(reader: JsonReader): ProjectionConfig? {
        return read(reader);
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun read(reader: JsonReader): ProjectionConfig? {
            if (reader.peek() == JsonToken.NULL) {
                return null;
            } else {
                val obj = ProjectionConfig();
                reader.beginObject();
                while (reader.hasNext()) {
                    val _key = reader.nextName();
                    val _value = reader;
                    when (_key) {
                        "use_projection" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                // nextBoolean only accepts a true or false token, so a string such
                                // as "true" or a number throws IllegalStateException, which
                                // propagates out of read and ends parsing of the whole object.
                                obj.useProjection = _value.nextBoolean();
                            } else {
                                _value.nextNull();
                            }
                        }
                        "icon" -> {
                            if (_value.peek() != JsonToken.NULL) {
                                obj.icon = BackgroundInfoParser.read(_value);
                            } else {
                                _value.nextNull();
                            }
                        }
                        else -> {
                            _value.skipValue();
                        }
                    }
                }
                // This step is reached only after hasNext is false, and it must run so that an
                // enclosing reader resumes after this object's closing brace.
                reader.endObject();
                return obj;
            }
        }
    }
}
