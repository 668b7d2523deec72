package app.ui;

import org.json.JSONObject;

/**
 * 额外参数构建器抽象基类
 *
 * 定义了构建额外参数的标准接口，子类必须实现 fillJson 方法来填充 JSON 对象。
 * 提供了默认的 build 方法来创建并构建 JSONObject。
 */
public abstract class ExtraBuilder {
    /**
     * 填充 JSON 对象
     *
     * 子类必须实现此方法，将具体的额外参数填充到 JSONObject 中。
     *
     * @param jsonObject 要填充的 JSON 对象
     */
    public abstract void fillJson(JSONObject jsonObject);

    /**
     * 构建 JSONObject
     *
     * 创建新的 JSONObject 并调用 fillJson 方法填充数据。
     *
     * @return 构建完成的 JSONObject
     */
    public JSONObject build() {
        // Each call fills a new object, so separate builds never share one JSONObject.
        JSONObject jsonObject = new JSONObject();
        fillJson(jsonObject);
        return jsonObject;
    }
}
