/*
 * Request body with no fields, so Gson serializes it as an empty JSON object.
 */
package alrelin.api.privilege.enigma;

public final class EnigmaRefreshCodeRequest {}
