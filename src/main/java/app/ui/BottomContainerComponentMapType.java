/*
 * Gson type token that captures a HashMap from string keys to lists of BottomContainerComponent,
 * so the generic type is kept for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import webcast.data.BottomContainerComponent;

public class BottomContainerComponentMapType extends TypeToken<HashMap<String, List<BottomContainerComponent>>> {
}
