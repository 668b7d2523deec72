/*
 * Maps each of two older survey host names to one shared host name; an unlisted host gets null.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class SurveyDomainMapping {
    public static final Map<String, String> domainMap = MapUtilsKt.mapOfPairs(
        new Pair<>("survey.legacy-a.example", "survey.main.example"),
        new Pair<>("wj.legacy-b.example", "survey.main.example")
    );
}
