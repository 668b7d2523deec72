package app.ui;

/**
 * Payload subtype that adds nothing to its base class.
 */
public final class MixSearchDiffPayloadItem extends MixSearchPayloadBase {}
