package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 红点缓存
 */
public class StringListTypeToken8 extends TypeToken<List<String>> {
}
