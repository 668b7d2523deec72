/*
 * Checks and builds the identifiers an element animation needs. validate requires two non-empty
 * values: the template's pendingEvent, which its message calls uniqueNodeId, and the element's
 * key. On the first one missing, it creates a PARAMS_INVALID error event naming the template, with
 * the element attached as context, and returns false. buildUniqueKey joins the same two values
 * with an animation id into one underscore-separated key and checks nothing itself, so validate is
 * the check to run first.
 */
package app.ui;

public final class AnimationHelper5 {
    public static boolean validate(BindableElement bindableElement) {
        String elementLabel;
        TemplateSession localTemplate = bindableElement.getTemplate();
        // Null and empty are treated alike here, and the key check below uses the same rule.
        if (localTemplate.pendingEvent == null || localTemplate.pendingEvent.length() == 0) {
            ErrorType13 errorType = ErrorType13.PARAMS_INVALID;
            StringBuilder messageBuilder = StringBuilderUtils.newBuilder();
            messageBuilder.append("Template: ").append(localTemplate.getTemplateName());
            messageBuilder.append(", with animation requires bindData to pass in uniqueNodeId");
            String errorMessage = StringBuilderUtils.build(messageBuilder);
            // The caller learns of the failure only through the false result; this method throws
            // nothing itself.
            new MynaSdkErrorEvent(errorType, 5000, errorMessage, null, 24).withContext(ErrorContext.of(bindableElement));
            return false;
        }
        elementLabel = bindableElement.getKey();
        boolean isInvalid = false;
        if (elementLabel == null || elementLabel.length() == 0) {
            isInvalid = true;
        }
        if (isInvalid) {
            StringBuilder messageBuilder = StringBuilderUtils.newBuilder();
            messageBuilder.append("Template: ").append(localTemplate.getTemplateName());
            messageBuilder.append(", element with animation needs to configure element_id");
            String errorMessage = StringBuilderUtils.build(messageBuilder);
            new MynaSdkErrorEvent(ErrorType13.PARAMS_INVALID, 5000, errorMessage, null, 24).withContext(ErrorContext.of(bindableElement));
            return false;
        }
        return true;
    }

    /**
     * Example: pendingEvent "n1", key "card" and animationId "fade" give "n1_card_fade". A null
     * part is appended by StringBuilder as the text "null".
     */
    public static String buildUniqueKey(BindableElement bindableElement, String animationId) {
        TemplateSession localTemplate = bindableElement.getTemplate();
        String uniqueNodeId = localTemplate.pendingEvent;
        String elementLabel = bindableElement.getKey();
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(uniqueNodeId);
        builder.append('_');
        builder.append(elementLabel);
        builder.append('_');
        builder.append(animationId);
        return StringBuilderUtils.build(builder);
    }
}
