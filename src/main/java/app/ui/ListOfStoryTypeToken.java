/*
 * Captures List<? extends StorySkylightItem> as a Gson type for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListOfStoryTypeToken extends TypeToken<List<? extends StorySkylightItem>> {
    public ListOfStoryTypeToken() {
    }
}
