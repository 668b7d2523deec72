/*
 * Builds the static review_tab otherclick highlitcomment_click event, whose single parameter group
 * carries the keywords_amplifier string key from KeywordsAmplifierParams.
 */
package app.ui;

public final class HighlightCommentClickEvent extends EventBase2 {
    public static final EventDefinition2 highlightCommentClickEvent =
            EventBase2.create("review_tab", "otherclick", "highlitcomment_click", new EventParam5[]{
                    new HighlightCommentClickEvent().withParams(new EventParam5[]{
                            KeywordsAmplifierParams.keywordsAmplifier
                    })});
}
