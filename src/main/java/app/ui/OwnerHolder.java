/*
 * Keeps a final reference to the EditMusicCutScene given to its constructor.
 */
package app.ui;

public final class OwnerHolder { public final EditMusicCutScene owner; public OwnerHolder(EditMusicCutScene owner){this.owner=owner; } }
