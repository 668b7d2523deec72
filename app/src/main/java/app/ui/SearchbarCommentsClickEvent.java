/*
 * Builds the static draw_ad otherclick searchbar_comments_click event, with one parameter group
 * holding the keywords_amplifier key from KeywordsAmplifierParams.
 */
package app.ui;

public final class SearchbarCommentsClickEvent extends EventBase2 {
    public static final EventDefinition2 searchbarCommentsClickEvent =
            EventBase2.create("draw_ad", "otherclick", "searchbar_comments_click", new EventParam5[]{
                    new SearchbarCommentsClickEvent().withParams(new EventParam5[]{
                            KeywordsAmplifierParams.keywordsAmplifier
                    })});
}
