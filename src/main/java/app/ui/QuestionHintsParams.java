/*
 * Question-hint params that carry the question id passed into the route's agent config.
 */
package app.ui;

import java.util.Map;

public final class QuestionHintsParams extends AiAgentParams {
    public final String questionId;

    public QuestionHintsParams(String str, Map<String, String> map) {
        super(map);
        this.questionId = str;
    }
}
