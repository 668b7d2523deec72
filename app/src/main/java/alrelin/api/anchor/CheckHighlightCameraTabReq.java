/*
 * Empty request body, so the tab check sends no parameters.
 */
package alrelin.api.anchor;

public final class CheckHighlightCameraTabReq {}
