/*
 * Parses a switches JSON object into logging settings: key point and common objects, issue level
 * settings, a deny set of full-picture spaces, and custom and user-mark log configs with their
 * enable flags and an event deny list. All parsing runs in one try block whose outcome is wrapped
 * as a Kotlin-style result. An exception is reported, and fields set before it keep their values
 * while later ones stay null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONObject;

public final class LogConfig3 {

    public JSONObject keyPoints;
    public JSONObject keyCommons;
    public String levelConfig;
    public Integer errorLogMinLevel;
    public Set<String> denyspace;
    public Boolean customLogEnabled;
    public CustomLogConfig customLogs;
    public Set<String> eventDenyList;
    public Boolean userMarkEnabled;
    public CustomLogConfig userMarkLogs;

    public LogConfig3(final JSONObject switchesJson) {
        super();

        Object failure;
        try {
            keyPoints = switchesJson.optJSONObject("key_points");
            keyCommons = switchesJson.optJSONObject("key_commons");

            // If issue_config is missing, optJSONObject gives null and the next line throws. From
            // then on every later field stays null, while keyPoints and keyCommons keep what they
            // read.
            final JSONObject issueConfig = switchesJson.optJSONObject("issue_config");
            levelConfig = issueConfig.optString("level_config");
            errorLogMinLevel = Integer.valueOf(issueConfig.optInt("error_log_min_level"));

            final JSONObject fullPicture = switchesJson.optJSONObject("full_picture");
            // Items are turned into strings with String.valueOf, so a number such as 3 becomes "3"
            // in the set.
            final List<Object> denySpaceArray = IdGenerator2.jsonArrayToList(fullPicture.optJSONArray("deny_space"));
            final ArrayList<String> denySpaceList = new ArrayList<>(CollectionUtils2.sizeOrDefault(denySpaceArray, 10));
            for (Object item : denySpaceArray) {
                denySpaceList.add(String.valueOf(item));
            }
            denyspace = ListUtils17.toSet(denySpaceList);

            final JSONObject customLogsJson = switchesJson.optJSONObject("custom_logs");
            // is_enable defaults to true when absent, so a custom_logs object without the flag
            // counts as enabled.
            customLogEnabled = Boolean.valueOf(customLogsJson.optBoolean("is_enable", true));
            customLogs = new CustomLogConfig(customLogsJson);

            final List<Object> eventDenyListArray = IdGenerator2.jsonArrayToList(customLogsJson.optJSONArray("event_deny_list"));
            final ArrayList<String> eventDenyListList = new ArrayList<>(CollectionUtils2.sizeOrDefault(eventDenyListArray, 10));
            for (Object item : eventDenyListArray) {
                eventDenyListList.add(String.valueOf(item));
            }
            eventDenyList = ListUtils17.toSet(eventDenyListList);

            final JSONObject userMarkLogsJson = switchesJson.optJSONObject("user_mark_logs");
            // Same default as custom logs: user-mark logging is on unless is_enable is explicitly
            // false.
            userMarkEnabled = Boolean.valueOf(userMarkLogsJson.optBoolean("is_enable", true));
            userMarkLogs = new CustomLogConfig(userMarkLogsJson);

            failure = Unit.INSTANCE;
            Result2.constructor_impl(failure);
        } catch (Throwable throwable) {
            failure = new ResultFailure(throwable);
            Result2.constructor_impl(failure);
        }
        // Only a failure carries a throwable. It is reported rather than rethrown, so the object
        // is still built with whatever fields were parsed.
        final Throwable throwable = Result2.exceptionOrNull_impl(failure);
        if (throwable != null) {
            ExceptionReporter4.report(throwable);
        }
    }
}
