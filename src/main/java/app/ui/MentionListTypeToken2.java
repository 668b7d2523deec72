/*
 * Captures the generic type of a list of MentionItemModel subtypes so Gson can deserialize it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MentionListTypeToken2 extends TypeToken<List<? extends MentionItemModel>> {
}
