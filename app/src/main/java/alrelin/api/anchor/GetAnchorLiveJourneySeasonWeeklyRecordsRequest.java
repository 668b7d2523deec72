/*
 * Request class with no fields, so Gson serializes an instance as an empty JSON object.
 */
package alrelin.api.anchor;

public final class GetAnchorLiveJourneySeasonWeeklyRecordsRequest {
}
