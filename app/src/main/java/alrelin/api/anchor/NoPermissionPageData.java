/*
 * Fieldless type; an instance carries no data beyond its type.
 */
package alrelin.api.anchor;

public final class NoPermissionPageData {
}
