/*
 * Checks that a string's length lies within fixed inclusive bounds and reports the outcome tagged
 * with the shared LENGTH_RANGE_RULE.
 */
package app.ui;

/**
 * 长度范围验证器
 * 规则范围: 8-20位
 */
public final class LengthRangeValidator implements RuleValidator {
    
    public static final ValidationRule rule = ValidationRule.LENGTH_RANGE_RULE;
    public final int minLength;
    public final int maxLength;

    public LengthRangeValidator() {
        minLength = 8;
        maxLength = 20;
    }

    /**
     * 验证长度是否在8-20位范围内
     * 
     * @param text 待验证的字符串
     * @return 验证结果
     */
    @Override
    public final ValidationRuleResult validate(String text) {
        // Both ends are inclusive, so a length of 8 or 20 passes while 7 or 21 fails; a null text
        // throws NullPointerException at length().
        boolean isValid = minLength <= text.length() && text.length() <= maxLength;
        return new ValidationRuleResult(rule, isValid, null);
    }
}
