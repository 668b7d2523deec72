package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 客户端问题日志额外参数
 *
 * 继承自 ExtraBuilder，提供用于客户端问题监控的日志额外参数。
 * 支持添加多个额外参数字典和一个客户端问题 ID。
 *
 * 主要功能：
 * - 管理多个额外参数字典
 * - 管理客户端问题 ID
 * - 将所有参数填充到 JSON 对象中
 */
public final class ClientIssueLogExtra extends ExtraBuilder {
    /** 客户端问题 ID */
    public String clientIssueId;
    /** 额外参数字典列表 */
    public final List<Map<String, Object>> extraList;

    /**
     * 构造函数
     *
     * @param extra 初始额外参数字典
     */
    public ClientIssueLogExtra(Map<String, ? extends Object> extra) {
        extraList = new ArrayList<>();
        if (extra != null) {
            // A null map adds nothing. The map is kept by reference, not copied.
            extraList.add((Map<String, Object>) extra);
        }
    }

    /**
     * 填充 JSON 对象
     *
     * 将所有额外参数字典中的键值对填充到 JSONObject 中，
     * 如果设置了客户端问题 ID，也将其填充到 JSONObject 中。
     *
     * @param jsonObject 要填充的 JSON 对象
     */
    @Override
    public final void fillJson(JSONObject jsonObject) {
        // Maps are written in list order, one entry at a time.
        for (Map<String, Object> map : extraList) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                JsonMerger5.putObject(jsonObject, entry.getKey(), entry.getValue());
            }
        }
        // The issue id is written last, after every extra map, including any same-named key.
        String issueId = clientIssueId;
        if (issueId != null) {
            JsonMerger5.putString("client_issue_id", issueId, jsonObject);
        }
    }
}
