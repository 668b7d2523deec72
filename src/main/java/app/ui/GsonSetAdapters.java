/*
 * Reads and writes a Set as a JSON array through the Gson adapter for the element class. readSet
 * adds into the passed set by casting it to HashSet, so the caller must pass a HashSet or a
 * subclass, or a ClassCastException follows. Equal elements collapse, so [1, 1, 2] yields two
 * entries. writeSet emits elements in the set's iteration order and drops nulls.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Gson 集合读写工具类
 */
public final class GsonSetAdapters {

    /**
     * 从 JSON 读取器中读取集合，跳过空元素
     */
    public static <T> void readSet(Gson gson, JsonReader2 jsonReader, Set<T> set, Class<T> clazz) {

        // 判断是否是空值
        if (jsonReader.peek() == JsonToken2.NULL) {
            return;
        }

        // 获取类型适配器
        TypeAdapter adapter = gson.getAdapter(clazz);

        // 开始读取集合
        jsonReader.beginArray();

        // 循环读取集合元素
        while (jsonReader.hasNext()) {
            // 判断是否是空值
            if (jsonReader.peek() == JsonToken2.NULL) {
                // The null token is consumed so reading moves on to the next element.
                jsonReader.skipValue();
                continue;
            }

            // 读取并添加元素
            Object item = adapter.read(jsonReader);
            ((HashSet) set).add(item);
        }

        // 结束读取集合
        jsonReader.endArray();
    }

    /**
     * 将集合写入 JSON 写入器，跳过空元素
     */
    public static <T> void writeSet(Gson gson, JsonWriter jsonWriter, Set<T> set, Class<T> clazz) {

        // 判断集合是否为 null
        if (set == null) {
            // A null set writes JSON null and an empty set writes [].
            jsonWriter.nullValue();
            return;
        }

        // 开始写入集合
        jsonWriter.beginArray();
        
        // 判断集合是否为空
        if (!set.isEmpty()) {
            // 获取类型适配器
            TypeAdapter adapter = gson.getAdapter(clazz);
            
            // 循环写入集合元素
            for (T next : set) {
                // 判断元素是否为空
                if (next != null) {
                    // 写入元素
                    adapter.write(jsonWriter, next);
                }
            }
        }

        // 结束写入集合
        jsonWriter.endArray();
    }
}
