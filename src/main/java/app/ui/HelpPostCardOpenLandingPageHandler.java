/*
 * Handles the helpPostCardOpenLandingPage event. It reads question, demandType and editPageStyle
 * from the event params, resolves each one through the template host and coerces it to a target
 * type. It then forwards the three values to the vertical action ability found in the host's
 * template context. question and demandType become Strings that default to empty, and
 * editPageStyle becomes an int that defaults to 0. Each entry passes through the same coercion
 * chain, and because the target class is fixed, only one branch of each chain can run. When no
 * ability is found, the values are still computed and then dropped.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.vertical.IVerticalNimbleActionAbility;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class HelpPostCardOpenLandingPageHandler implements NimbleEventHandler {
    @Override
    public final String getName() {
        return "helpPostCardOpenLandingPage";
    }

    @Override
    public final void handle(Map<String, ? extends Object> map, NimbleTemplateHost nimbleTemplateHost, Map<String, ? extends Object> map2, NimbleItemData nimbleItemData) {
        // The ability is looked up with a null third argument. A null result is tolerated until
        // the final call.
        IVerticalNimbleActionAbility verticalNimbleAbility = AbilityRegistry.getAbility(nimbleTemplateHost.getTemplateContext(), IVerticalNimbleActionAbility.class, null);
        // Logs whether the ability was found, before any param is read.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("processEvent: verticalNimbleAbility is null: ").append(verticalNimbleAbility == null).append(' '));
        // Default editPageStyle, used when the param is absent or does not coerce to an Integer.
        int intValue = 0;

        // "question", converted to String
        Object rawQuestion;
        Object questionValue;
        // A null map or a missing key skips resolution and leaves the value null. Otherwise
        // resolveValue turns the raw entry into a concrete value.
        if (map != null && (rawQuestion = map.get("question")) != null) {
            questionValue = nimbleTemplateHost.resolveValue(rawQuestion);
        } else {
            questionValue = null;
        }
        // The target type for question is String, so only the toString branch runs. For example, a
        // resolved Double 3.0 becomes "3.0".
        Class<?> questionClass = String.class;
        if (questionClass == Double.class) {
            questionValue = ValueParser.toDouble(questionValue);
        } else if (questionClass == Float.class) {
            questionValue = ValueParser.toFloat(questionValue);
        } else if (questionClass == Integer.class) {
            questionValue = ValueParser.toInt(questionValue);
        } else if (questionClass == Long.class) {
            questionValue = ValueParser.toLong(questionValue);
        } else if (questionClass == String.class) {
            if (questionValue != null) {
                questionValue = questionValue.toString();
            } else {
                questionValue = null;
            }
        } else if (questionClass != String.class && questionClass != Map.class) {
            if (questionValue instanceof Map && !Map.class.isAssignableFrom(questionClass)) {
                try {
                    GsonHolder.INSTANCE.getClass();
                    Gson gson = GsonHolder.getGson();
                    questionValue = gson.fromJson(gson.toJson(questionValue), questionClass);
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
            } else if (questionValue instanceof List) {
                try {
                    Type type = new SimpleStringTypeToken().getType();
                    if (List.class.isAssignableFrom(questionClass)) {
                        GsonHolder.INSTANCE.getClass();
                        Gson gson = GsonHolder.getGson();
                        questionValue = gson.fromJson(gson.toJson(questionValue), type);
                    }
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
            } else if (questionValue instanceof String && List.class.isAssignableFrom(questionClass)) {
                questionValue = LayoutStyleKt.parseJsonList((String) questionValue);
            }
        }
        // Any value that is not a String after coercion, null included, falls back to the empty
        // string.
        String stringParameter = questionValue instanceof String ? (String) questionValue : null;
        // Default for demandType, replaced only when coercion yields a String.
        String stringParameter2 = "";
        if (stringParameter == null) {
            stringParameter = "";
        }

        // "demandType", converted to String
        Object rawDemandType;
        Object demandTypeValue;
        if (map != null && (rawDemandType = map.get("demandType")) != null) {
            demandTypeValue = nimbleTemplateHost.resolveValue(rawDemandType);
        } else {
            demandTypeValue = null;
        }
        // demandType goes through the same String coercion as question.
        Class<?> demandTypeClass = String.class;
        if (demandTypeClass == Double.class) {
            demandTypeValue = ValueParser.toDouble(demandTypeValue);
        } else if (demandTypeClass == Float.class) {
            demandTypeValue = ValueParser.toFloat(demandTypeValue);
        } else if (demandTypeClass == Integer.class) {
            demandTypeValue = ValueParser.toInt(demandTypeValue);
        } else if (demandTypeClass == Long.class) {
            demandTypeValue = ValueParser.toLong(demandTypeValue);
        } else if (demandTypeClass == String.class) {
            if (demandTypeValue != null) {
                demandTypeValue = demandTypeValue.toString();
            } else {
                demandTypeValue = null;
            }
        } else if (demandTypeClass != String.class && demandTypeClass != Map.class) {
            if (demandTypeValue instanceof Map && !Map.class.isAssignableFrom(demandTypeClass)) {
                try {
                    GsonHolder.INSTANCE.getClass();
                    Gson gson = GsonHolder.getGson();
                    demandTypeValue = gson.fromJson(gson.toJson(demandTypeValue), demandTypeClass);
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
            } else if (demandTypeValue instanceof List) {
                try {
                    Type type = new DemandStringTypeToken().getType();
                    if (List.class.isAssignableFrom(demandTypeClass)) {
                        GsonHolder.INSTANCE.getClass();
                        Gson gson = GsonHolder.getGson();
                        demandTypeValue = gson.fromJson(gson.toJson(demandTypeValue), type);
                    }
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
            } else if (demandTypeValue instanceof String && List.class.isAssignableFrom(demandTypeClass)) {
                demandTypeValue = LayoutStyleKt.parseJsonList((String) demandTypeValue);
            }
        }
        String demandType = demandTypeValue instanceof String ? (String) demandTypeValue : null;
        if (demandType != null) {
            stringParameter2 = demandType;
        }

        // "editPageStyle", converted to Integer
        Object rawEditPageStyle;
        Object editPageStyleValue;
        if (map != null && (rawEditPageStyle = map.get("editPageStyle")) != null) {
            editPageStyleValue = nimbleTemplateHost.resolveValue(rawEditPageStyle);
        } else {
            editPageStyleValue = null;
        }
        // The target type is Integer, so only the ValueParser.toInt branch runs.
        Class<?> editPageStyleClass = Integer.class;
        if (editPageStyleClass == Double.class) {
            editPageStyleValue = ValueParser.toDouble(editPageStyleValue);
        } else if (editPageStyleClass == Float.class) {
            editPageStyleValue = ValueParser.toFloat(editPageStyleValue);
        } else if (editPageStyleClass == Integer.class) {
            editPageStyleValue = ValueParser.toInt(editPageStyleValue);
        } else if (editPageStyleClass == Long.class) {
            editPageStyleValue = ValueParser.toLong(editPageStyleValue);
        } else if (editPageStyleClass == String.class) {
            if (editPageStyleValue != null) {
                editPageStyleValue = editPageStyleValue.toString();
            } else {
                editPageStyleValue = null;
            }
        } else if (editPageStyleClass != String.class && editPageStyleClass != Map.class) {
            if (editPageStyleValue instanceof Map && !Map.class.isAssignableFrom(editPageStyleClass)) {
                try {
                    GsonHolder.INSTANCE.getClass();
                    Gson gson = GsonHolder.getGson();
                    editPageStyleValue = gson.fromJson(gson.toJson(editPageStyleValue), editPageStyleClass);
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
            } else if (editPageStyleValue instanceof List) {
                try {
                    Type type = new IntegerTypeToken2().getType();
                    if (List.class.isAssignableFrom(editPageStyleClass)) {
                        GsonHolder.INSTANCE.getClass();
                        Gson gson = GsonHolder.getGson();
                        editPageStyleValue = gson.fromJson(gson.toJson(editPageStyleValue), type);
                    }
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
            } else if (editPageStyleValue instanceof String && List.class.isAssignableFrom(editPageStyleClass)) {
                editPageStyleValue = LayoutStyleKt.parseJsonList((String) editPageStyleValue);
            }
        }
        // A null or non-Integer result from toInt keeps the default of 0.
        Integer num = editPageStyleValue instanceof Integer ? (Integer) editPageStyleValue : null;
        if (num != null) {
            intValue = num;
        }
        // Arguments are passed in the order editPageStyle, question, demandType.
        if (verticalNimbleAbility != null) {
            verticalNimbleAbility.reportVerticalEvent(intValue, stringParameter, stringParameter2);
        }
    }
}
