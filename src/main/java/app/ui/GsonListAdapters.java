/*
 * Reads and writes a List as a JSON array through the Gson adapter for the element class, and the
 * caller supplies the list to fill. readList appends to whatever the list already holds. writeList
 * drops null elements, so a round trip of [a, null, b] comes back as [a, b].
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Gson 列表读写工具类
 */
public final class GsonListAdapters {

    /**
     * 从 JSON 读取器中读取列表，跳过空元素
     */
    public static <T> void readList(Gson gson, JsonReader2 jsonReader, List<T> list, Class<T> clazz) {

        // 判断是否是空值
        if (jsonReader.peek() == JsonToken2.NULL) {
            return;
        }

        // 获取类型适配器
        TypeAdapter adapter = gson.getAdapter(clazz);

        // 开始读取列表
        jsonReader.beginArray();

        // 循环读取列表元素
        while (jsonReader.hasNext()) {
            // 判断是否是空值
            if (jsonReader.peek() == JsonToken2.NULL) {
                // skipValue consumes the null token so hasNext moves on to the next element.
                jsonReader.skipValue();
                continue;
            }

            // 读取并添加元素
            list.add((T) adapter.read(jsonReader));
        }

        // 结束读取列表
        jsonReader.endArray();
    }

    /**
     * 将列表写入 JSON 写入器，跳过空元素
     */
    public static <T> void writeList(Gson gson, JsonWriter jsonWriter, List<T> list, Class<T> clazz) {

        // 判断列表是否为 null
        if (list == null) {
            // A null list writes JSON null while an empty list writes [], so readers can tell the
            // two apart.
            jsonWriter.nullValue();
            return;
        }

        // 开始写入列表
        jsonWriter.beginArray();
        
        // 判断列表是否为空
        if (!list.isEmpty()) {
            // 获取类型适配器
            TypeAdapter adapter = gson.getAdapter(clazz);
            
            // 循环写入列表元素
            for (T next : list) {
                // 判断元素是否为空
                if (next != null) {
                    // 写入元素
                    adapter.write(jsonWriter, next);
                }
            }
        }

        // 结束写入列表
        jsonWriter.endArray();
    }
}
