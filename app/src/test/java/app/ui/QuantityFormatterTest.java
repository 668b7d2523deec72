package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuantityFormatterTest {
    @Test
    public void fillsEveryQuantityTokenAndLeavesOtherBraces() {
        assertEquals("3 left, 3 max, {quantity}",
                QuantityFormatter.formatQuantity(3, "{$quantity} left, {$quantity} max, {quantity}"));
    }
}
