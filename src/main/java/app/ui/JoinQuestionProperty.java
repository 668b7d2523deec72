/*
 * Property reference to ManageGroupState.joinQuestion; get casts its argument to that state and
 * returns the question string.
 */
package app.ui;

public final class JoinQuestionProperty extends PropertyReference {
    public static final JoinQuestionProperty INSTANCE = new JoinQuestionProperty();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).joinQuestion;
    }

    public JoinQuestionProperty() {
        super(ManageGroupState.class, "joinQuestion", "getJoinQuestion()Ljava/lang/String;", 0);
    }
}
