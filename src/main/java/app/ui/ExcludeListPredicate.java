package app.ui;

public final class ExcludeListPredicate implements ForbiddenWordFilter {
    // Accepts every word when the excluded list is empty, otherwise only words not in it
    @Override // app.ui.ForbiddenWordFilter
    public final boolean accept(String str) {
        if (ExcludedWords.getWords().length == 0) {
            return true;
        }
        // A negative index means the word is not listed, so it is accepted.
        return ArrayHelper.indexOf(str, ExcludedWords.getWords()) < 0;
    }
}
